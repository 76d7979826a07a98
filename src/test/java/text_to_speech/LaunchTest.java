/*
 * Starts the MIDlet in the headless host and follows its launch. The ad manager's start hands over
 * to the MIDlet's own start. The splash comes up with its title and outlasts a key press. Then the
 * main form replaces it, holding an empty status item, the instructions and a 32-character text
 * field.
 */
package text_to_speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class LaunchTest {

    @Test
    public void launchShowsTheSplashThenTheForm() throws Exception {
        HelloMIDlet midlet = Host.start();
        assertTrue(VservManager.startMainApp);
        assertEquals("staticAd_start.txt", HelloMIDlet.configHashTable.get("staticAdTemplate"));

        Host.await(() -> midlet.getDisplay().getCurrent() != null);
        Displayable splash = midlet.getDisplay().getCurrent();
        assertSame(midlet.getTexttospeech(), splash);
        assertEquals("Text to Speech", splash.getTitle());
        // Timeout interrupt is off, so a key press leaves the splash up.
        Host.display(midlet).keyPressed(Canvas.KEY_NUM5);
        // Half a second gives a dismissal queued through callSerially time to run, yet stays well
        // inside the splash's 3000 ms timeout.
        Thread.sleep(500);
        assertSame(splash, midlet.getDisplay().getCurrent());

        // The timer's dismissal comes about three seconds after the splash is shown, well within
        // await's ten.
        Host.await(() -> midlet.getDisplay().getCurrent() != splash);
        Form form = (Form) midlet.getDisplay().getCurrent();
        assertEquals("Text to Speech", form.getTitle());
        assertEquals(3, form.size());
        assertNull(((StringItem) form.get(0)).getText());
        assertEquals("ENTER TEXT  BELOW", form.get(1).getLabel());
        assertEquals("and press SUBMIT Button", ((StringItem) form.get(1)).getText());
        assertEquals(32, ((TextField) form.get(2)).getMaxSize());
    }
}
