/*
 * Builds the MIDlet's commands and help alert in the constructor, attaches them to the game
 * object, and routes each command back through commandAction. startApp must run before any command
 * arrives, because it registers this class as the listener and shows the game. Commands are
 * matched by reference against the instances held in the fields.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Podzemele extends MIDlet implements CommandListener {
    private Command exitCommand;
    public Command startCommand, pauseCommand,  speed1Command, speed2Command;
    private Display display = Display.getDisplay(this);  
    private a game;
    private Alert helpAlert;
    private Command helpCommand;

    public Podzemele() 
    {
        exitCommand = new Command("Vykhod", Command.EXIT, 1);
        startCommand = new Command("Nachat'", Command.SCREEN, 2);
        pauseCommand = new Command("Pausa", Command.SCREEN, 3);
        speed1Command = new Command("Skorost' 1", Command.SCREEN, 4);
        speed2Command = new Command("Skorost' 2", Command.SCREEN, 5);
        helpAlert = new Alert("Spravka");
        // A FOREVER timeout keeps the help text up until the user dismisses it.
        helpAlert.setTimeout(Alert.FOREVER);
        helpAlert.setString("Podzemel'e\nCel' igry: Vam neobkhodimo sobart' kak mozhno bol'she zolotykh sharikov. Pri etom Vam nuzhno izbegat' khraniteley etogo zolota. Dlya peredvizheniya ispol'zuyte strelki. Udachi Vam!");
        helpCommand = new Command("Spravka", Command.HELP, 1);
        // Start and pause go to the constructor; help and the two speeds are added directly
        // afterwards.
        game = new a(startCommand, pauseCommand);
        game.addCommand(helpCommand);
        game.addCommand(speed1Command);
        game.addCommand(speed2Command);
    }

    public void commandAction(Command command, Displayable displayable) {
    	 if (command == exitCommand) 
         {
             // notifyDestroyed does not call destroyApp, so the cleanup call comes first.
             destroyApp(false);
             notifyDestroyed();
         }
    	 if (command == startCommand)
    	 {
    		 game.g();
    	 }
    	 if (command == pauseCommand)
    	 {
    		 game.f();
    	 }
    	 if (command == helpCommand)
    	 {
    		 // After dismissal, the display returns to the screen that was current, the game.
    		 Display.getDisplay(this).setCurrent(helpAlert);
         }
    	 // game tick delay: smaller value is faster
    	 if (command == speed1Command)
    	 {
    		 game.p=80;
         }
    	 if (command == speed2Command)
    	 {
    		 game.p=40;
         }
    }

    public void destroyApp(boolean unconditional) {
        // Makes the same call as the pause command.
        game.f();
    }

    public void pauseApp() {
    }

    public void startApp() {

        // The exit command and listener are attached here, not in the constructor.
        game.addCommand(exitCommand);
        game.setCommandListener(this);
        display.setCurrent(game);
    }
}
