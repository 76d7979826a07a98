package text_to_speech;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitEndsTheMIDlet() throws Exception {
        HelloMIDlet midlet = Host.startAtForm();
        Host.press(midlet, midlet.getExitCommand());
        // showAtEnd ends the MIDlet through the host, which goes back to its launcher.
        Host.await(() -> MIDletBridge.getCurrentMIDlet() != midlet);
        assertEquals("staticAd_end.txt", HelloMIDlet.configHashTable.get("staticAdTemplate"));
    }
}
