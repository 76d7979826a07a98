/*
 * Stand-in for SplashScreen of the NetBeans MIDP component library, which no registry serves: a
 * small working replacement with only the members this project calls. CLDC 1.1 / MIDP 2.0 only.
 */
package org.netbeans.microedition.lcdui;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows its title and image, then sends DISMISS_COMMAND to its listener a few seconds after it
 * is shown. A key press sends it at once, but only while timeout interrupt is allowed.
 */
public class SplashScreen extends AbstractInfoScreen {

    /**
     * How long the splash stays up after it is shown, in milliseconds.
     */
    private static final int TIMEOUT = 3000;

    private final Display display;
    private CommandListener listener;
    private Image image;
    private boolean allowTimeoutInterrupt = true;
    private Timer timer;

    /**
     * @param display the display the splash is shown on
     */
    public SplashScreen(Display display) {
        this.display = display;
    }

    /**
     * @param image the image drawn in the middle of the screen, or null for none
     */
    public void setImage(Image image) {
        this.image = image;
        repaint();
    }

    /**
     * @param allow whether a key press dismisses the splash before its timeout
     */
    public void setAllowTimeoutInterrupt(boolean allow) {
        allowTimeoutInterrupt = allow;
    }

    /**
     * Keeps the listener too, since MIDP gives a Canvas no way to read it back.
     */
    public void setCommandListener(CommandListener listener) {
        super.setCommandListener(listener);
        this.listener = listener;
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x000000);
        if (getTitle() != null) {
            g.drawString(getTitle(), getWidth() / 2, 2, Graphics.TOP | Graphics.HCENTER);
        }
        if (image != null) {
            g.drawImage(image, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    protected void showNotify() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                dismiss();
            }
        }, TIMEOUT);
    }

    protected void hideNotify() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    protected void keyPressed(int keyCode) {
        if (allowTimeoutInterrupt) {
            dismiss();
        }
    }

    private void dismiss() {
        // The listener runs on the event thread, as a user's command would. A splash that is no
        // longer shown sends nothing, so a key press and the timer never dismiss it twice.
        display.callSerially(new Runnable() {
            public void run() {
                if (listener != null && display.getCurrent() == SplashScreen.this) {
                    listener.commandAction(DISMISS_COMMAND, SplashScreen.this);
                }
            }
        });
    }
}
