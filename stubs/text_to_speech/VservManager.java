/*
 * Stand-in for the Vserv ad SDK's VservManager. The ad service is not rebuilt: this shows no ad
 * and only hands the MIDlet on, as the SDK does once its ad is done. CLDC 1.1 / MIDP 2.0 only.
 */
package text_to_speech;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Shows the (here absent) ad at the start and at the end of the MIDlet.
 */
public class VservManager {

    /**
     * False until the start has been handed over to the MIDlet's own start.
     */
    public static boolean startMainApp = false;

    private final MIDlet midlet;

    /**
     * @param midlet the MIDlet the ads are shown for
     * @param config the ad configuration; no ad is shown, so it is not read
     */
    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    /**
     * Hands the MIDlet to its own start: every later startApp goes straight to it.
     */
    public void showAtStart() {
        startMainApp = true;
        HelloMIDlet app = (HelloMIDlet) midlet;
        app.constructorMainApp();
        app.startMainApp();
    }

    /**
     * Ends the MIDlet through its host.
     */
    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
