/*
 * Runs a chase game on a 16 by 16 grid drawn on a canvas. A background thread advances ticks:
 * every eighth tick it moves the guards one step toward the player, then it checks whether any
 * gold piece or guard shares the player's cell, repaints, and sleeps p milliseconds. Key presses
 * move the player one cell, kept inside the grid, but only while the loop runs. g starts the
 * thread and, after a loss, resets the score and all positions. f clears loop, and run stops at
 * its next check.
 */
import java.util.Random;
import javax.microedition.lcdui.*;

// 16 by 16 cells; x[i], y[i]: the player (0), gold (1 to 3), guards (4 to 6)
public class a extends Canvas implements Runnable {
    public int p = 80;
    int[] x = new int[7], y = new int[7];
    int score;
    boolean over;
    Thread loop;
    Random random = new Random();

    public a(Command start, Command pause) {
        addCommand(start);
        addCommand(pause);
        place(0, 7);
    }

    void place(int from, int to) {
        for (int i = from; i < to; i++) {
            x[i] = random.nextInt(16);
            y[i] = random.nextInt(16);
        }
    }

    public void g() {
        if (over) {
            over = false;
            score = 0;
            place(0, 7);
        }
        if (loop == null) {
            loop = new Thread(this);
            loop.start();
        }
    }

    public void f() {
        loop = null;
    }

    public void run() {
        // The loop continues only while loop refers to this very thread. So f, a loss, or a new
        // thread from g ends an older thread after its current tick, without interrupting it.
        for (int tick = 1; loop == Thread.currentThread(); tick++) {
            for (int i = 1; i < 7; i++) {
                // With p at 80, guards move every 8 × 80 = 640 ms.
                if (i > 3 && tick % 8 == 0) {
                    // Both axes step toward the player, so guards can move diagonally; an axis
                    // that already matches stays put.
                    x[i] += x[i] < x[0] ? 1 : x[i] > x[0] ? -1 : 0;
                    y[i] += y[i] < y[0] ? 1 : y[i] > y[0] ? -1 : 0;
                }
                if (x[i] == x[0] && y[i] == y[0]) {
                    if (i < 4) {
                        score++;
                        // The collected piece reappears at a random cell, which may be the
                        // player's own cell.
                        place(i, i + 1);
                    } else {
                        over = true;
                        // The rest of this tick's checks and the repaint still run before the loop
                        // condition ends the thread.
                        loop = null;
                    }
                }
            }
            repaint();
            try {
                Thread.sleep(p);
            } catch (InterruptedException e) {
            }
        }
    }

    protected void keyPressed(int key) {
        int action = getGameAction(key);
        if (loop != null) {
            x[0] += action == RIGHT && x[0] < 15 ? 1 : action == LEFT && x[0] > 0 ? -1 : 0;
            y[0] += action == DOWN && y[0] < 15 ? 1 : action == UP && y[0] > 0 ? -1 : 0;
        }
    }

    protected void paint(Graphics g) {
        // Integer division drops the remainder: a 180 px width gives 11 px cells and leaves a 4 px
        // strip unused.
        int w = getWidth() / 16, h = getHeight() / 16;
        g.setColor(0x404040);
        g.fillRect(0, 0, getWidth(), getHeight());
        for (int i = 0; i < 7; i++) {
            g.setColor(i == 0 ? 0x00ff00 : i < 4 ? 0xffd700 : 0xff0000);
            g.fillArc(x[i] * w, y[i] * h, w, h, 0, 360);
        }
        g.setColor(0xffffff);
        g.drawString((over ? "Igra okonchena. " : "") + "Zoloto: " + score, 0, 0, 0);
    }
}
