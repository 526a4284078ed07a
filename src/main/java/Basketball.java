/*
 * A MIDlet whose first startApp builds the game canvas and shows it. showHelp swaps in a help
 * form, and its Back command returns to the canvas. destroyApp saves the rank before exiting.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class Basketball extends MIDlet implements CommandListener {

	Display display;
	Command submit;
	Command back;
	Form instructionForm, topForm;

	BasketballGameScreen gameScreen;

	TextField username;

	public void startApp() {
		// A resume after pauseApp runs this again: the screen, its game and what is shown stay.
		if (gameScreen != null) return;
		display = Display.getDisplay(this);

		// The canvas receives this MIDlet, so it can call showHelp.
		gameScreen = new BasketballGameScreen(this);
		// A single Back command is created once and reused by every help form.
		back = new Command("Back", Command.BACK, 1);

		display.setCurrent(gameScreen);
	}

	void showHelp() {
		instructionForm = new Form("Help");
		instructionForm.append("Use 2,4,6,8 to navigate and to catch the ball. " + "When you catch the ball, the power level indicator will keep on moving " + "from the weakness to the strongest throw point. " + "Press on 5 to throw ball.");
		instructionForm.addCommand(back);
		instructionForm.setCommandListener(this);
		display.setCurrent(instructionForm);
	}

	public void commandAction(Command cmd, Displayable s) {
		if (cmd == back) {
			// The reference is dropped, so the next showHelp builds a fresh form.
			instructionForm = null;
			display.setCurrent(gameScreen);
		}
	}

	protected void destroyApp(boolean unconditional) {

		// The rank is saved before the display is cleared and the MIDlet reports that it is
		// destroyed.
		gameScreen.saveRank();
		
		display.setCurrent(null);
		notifyDestroyed();
	}

	protected void pauseApp() {
	}
}
