package text_to_speech;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs HelloMIDlet in MicroEmulator's headless host, which calls startApp as a phone's
 * application manager does. The MIDlet's static fields last for the JVM, so each test class that
 * starts it runs in a JVM of its own.
 */
final class Host {

    private Host() {
    }

    /** Starts the MIDlet and returns it once the host has called startApp. */
    static HelloMIDlet start() {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", HelloMIDlet.class.getName()});
        return (HelloMIDlet) MIDletBridge.getCurrentMIDlet();
    }

    /** Starts the MIDlet and waits until its splash has given way to the main form. */
    static HelloMIDlet startAtForm() throws InterruptedException {
        HelloMIDlet midlet = start();
        await(() -> midlet.getDisplay().getCurrent() == midlet.getTexttoSpeechForm());
        return midlet;
    }

    /** The host's side of the display: commands and keys arrive through it as from the phone. */
    static DisplayAccess display(HelloMIDlet midlet) {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    /** Delivers a command for the current screen as the host does when the user picks it. */
    static void press(HelloMIDlet midlet, Command command) {
        Displayable current = midlet.getDisplay().getCurrent();
        display(midlet).commandAction(command, current);
    }

    /** Waits up to ten seconds for the condition, which the host's threads make true. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
