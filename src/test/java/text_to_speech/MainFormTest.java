/*
 * Starts the MIDlet once for the class and checks two round trips from the main form: Help opens a
 * five-item help form and Back returns, and a pause followed by a start leaves the form current.
 * Each test must end on the main form, since both tests share the MIDlet and JUnit fixes no order
 * between them.
 */
package text_to_speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/** Help and pause/resume start and end on the main form and share one started MIDlet. */
public class MainFormTest {

    private static HelloMIDlet midlet;

    @BeforeClass
    public static void start() throws Exception {
        midlet = Host.startAtForm();
    }

    @Test
    public void helpShowsHowItWorksAndBackReturns() throws Exception {
        Host.press(midlet, midlet.getHelpCommand());
        Host.await(() -> midlet.getDisplay().getCurrent() != midlet.getTexttoSpeechForm());
        Form help = (Form) midlet.getDisplay().getCurrent();
        assertEquals("How it Works", help.getTitle());
        assertEquals(5, help.size());
        assertEquals("apps@example-studio.example", ((StringItem) help.get(4)).getText());

        Host.press(midlet, midlet.getBackCommand());
        Host.await(() -> midlet.getDisplay().getCurrent() == midlet.getTexttoSpeechForm());
    }

    @Test
    public void pauseThenStartKeepsTheScreen() throws Exception {
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
        // These calls go through the host's access, so the MIDlet's own pauseApp and startApp run
        // as the host would run them.
        access.pauseApp();
        access.startApp();
        // A start that took the first-start path would put the splash up again.
        Thread.sleep(500);
        assertSame(midlet.getTexttoSpeechForm(), midlet.getDisplay().getCurrent());
    }
}
