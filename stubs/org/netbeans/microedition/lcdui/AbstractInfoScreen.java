/*
 * Stand-in for AbstractInfoScreen of the NetBeans MIDP component library, which no registry
 * serves. It holds only what this project uses: the command an info screen sends when it is done.
 */
package org.netbeans.microedition.lcdui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

/**
 * A full-screen Canvas that tells its listener when it is done.
 */
public abstract class AbstractInfoScreen extends Canvas {

    /**
     * Sent to the screen's command listener when the screen is dismissed.
     */
    public static final Command DISMISS_COMMAND = new Command("Dismiss", Command.OK, 0);
}
