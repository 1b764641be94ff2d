/*
 * Boots the MIDlet once in a headless emulator, waits for the game canvas, and drives it through
 * the MIDlet's command fields, read by reflection. After each command, send puts the player at
 * (5,5), gold 1 at (6,5) and guard 4 at (5,6), and the tests depend on this layout. All tests
 * share the static game and MIDlet, and JUnit does not fix their order.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.*;
import org.junit.*;

public class PodzemeleTest {
    static Podzemele midlet;
    static a game;

    @BeforeClass
    public static void start() throws Exception {
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "Podzemele"});
        midlet = (Podzemele) org.microemu.MIDletBridge.getCurrentMIDlet();
        // Polls until the display's current screen is set.
        while ((game = (a) Display.getDisplay(midlet).getCurrent()) == null) {
            Thread.sleep(50);
        }
    }

    static void send(String name) throws Exception {
        java.lang.reflect.Field field = Podzemele.class.getDeclaredField(name);
        field.setAccessible(true);
        midlet.commandAction((Command) field.get(midlet), game);
        // Replacing whole arrays takes effect in a running loop, because run reads the fields on
        // every access.
        game.x = new int[] {5, 6, 0, 0, 5, 0, 0};
        game.y = new int[] {5, 5, 0, 0, 6, 15, 15};
    }

    @Test
    public void arrowsTakeGold() throws Exception {
        send("startCommand");
        int score = game.score;
        game.keyPressed(game.getKeyCode(Canvas.RIGHT));
        Thread.sleep(200);
        // One step right lands on gold 1, so the next tick should add exactly one point.
        assertEquals(score + 1, game.score);
    }

    @Test
    public void guardEndsGame() throws Exception {
        send("startCommand");
        game.score = 3;
        // Guard 4 steps onto the player within 640 ms at the default delay, ending the game. The
        // second start then resets the score.
        Thread.sleep(1000);
        send("startCommand");
        assertEquals(0, game.score);
    }

    @Test
    public void helpShowsAlert() throws Exception {
        send("helpCommand");
        Thread.sleep(200);
        assertTrue(Display.getDisplay(midlet).getCurrent() instanceof Alert);
    }

    @Test
    public void pauseHolds() throws Exception {
        send("startCommand");
        send("pauseCommand");
        Thread.sleep(700);
        game.keyPressed(game.getKeyCode(Canvas.UP));
        // Once paused, neither the guards nor the key press should change any position.
        assertArrayEquals(new int[] {5, 5, 0, 0, 6, 15, 15}, game.y);
    }

    @Test
    public void speedSetsDelay() throws Exception {
        send("speed2Command");
        assertEquals(40, game.p);
        send("speed1Command");
        assertEquals(80, game.p);
    }

    // Vykhod ends the MIDlet
    @AfterClass
    public static void vykhodStopsLoop() throws Exception {
        send("startCommand");
        send("exitCommand");
        assertNull(game.loop);
    }
}
