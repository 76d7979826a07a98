package text_to_speech;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;

import org.netbeans.microedition.lcdui.AbstractInfoScreen;
import org.netbeans.microedition.lcdui.SplashScreen;

/**
 * A MIDlet with a splash screen, a text entry form and a help form. Every screen and command is
 * created lazily by its getter and then cached. commandAction compares them by reference, so they
 * must always be obtained through these getters and never recreated.
 */
public class HelloMIDlet extends MIDlet implements CommandListener {
    private boolean midletPaused = false;

    //<editor-fold defaultstate="collapsed" desc=" Generated Fields ">//GEN-BEGIN:|fields|0|
    private Command exitCommand;
    private Command Submit;
    private Command helpCommand;
    private Command backCommand;
    private Command okCommand;
    private Form TexttoSpeechForm;
    private StringItem stringItem;
    private TextField textField1;
    private StringItem stringItem3;
    private Form HELP;
    private StringItem stringItem1;
    private StringItem stringItem2;
    private StringItem stringItem4;
    private StringItem stringItem5;
    private StringItem stringItem6;
    private SplashScreen texttospeech;
    private Font font1;
    private Image image1;
    private Image image2;
    //</editor-fold>//GEN-END:|fields|0|

    // Ad SDK configuration state shared between start and exit
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isStartInstanceRunning;
    static boolean isEndInstanceRunning;

    //<editor-fold defaultstate="collapsed" desc=" Generated Methods ">//GEN-BEGIN:|methods|0|
    /**
     * Called by the system to indicate that a command has been invoked on a particular displayable.
     * @param command the Command object that was invoked
     * @param displayable the Displayable on which the command was invoked
     */
    public void commandAction(Command command, Displayable displayable) {//GEN-END:|methods|0|
        //<editor-fold defaultstate="collapsed" desc=" Generated User Code ">//GEN-LINE:|methods|1|
        if (displayable == HELP) {//GEN-END:|methods|1|
            //<editor-fold defaultstate="collapsed" desc=" Generated User Code ">//GEN-LINE:|methods|2|
            if (command == backCommand) {//GEN-END:|methods|2|
                //<editor-fold defaultstate="collapsed" desc=" Generated User Code ">//GEN-LINE:|methods|3|
                switchDisplayable(null, getTexttoSpeechForm());
                //</editor-fold>//GEN-LINE:|methods|3|
            }
            //<editor-fold defaultstate="collapsed" desc=" Generated User Code ">//GEN-LINE:|methods|4|
        } else if (displayable == TexttoSpeechForm) {
            //</editor-fold>//GEN-END:|methods|4|
            //<editor-fold defaultstate="collapsed" desc=" Generated User Code ">//GEN-LINE:|methods|5|
            if (command == Submit) {//GEN-END:|methods|5|
                //<editor-fold defaultstate="collapsed" desc=" Generated User Code ">//GEN-LINE:|methods|6|
                this.displayString("Processing");
                // The request runs on a thread of its own, so the event thread stays free to paint
                // and to answer a network permission prompt while the request waits.
                new Thread() {
                    public void run() {
                        try {
                            // Spaces are removed, not encoded, so "good day" goes out as "goodday".
                            // All other characters go into the query as typed. An IOException from
                            // the request replaces "Processing" with an error.
                            postRequest("http://tts-api.com/tts.mp3?q=" + replaceAll(getTextField1().getString()," ",""));//GEN-LINE:|methods|6|
                            //<editor-fold defaultstate="collapsed" desc=" Generated User Code ">//GEN-LINE:|methods|7|
                        } catch (java.io.IOException ex) {
                            displayString("Network error");
                        }
                    }
                }.start();
                //</editor-fold>//GEN-LINE:|methods|7|
            } else if (command == exitCommand) {//GEN-END:|methods|7|
                //<editor-fold defaultstate="collapsed" desc=" Generated User Code ">//GEN-LINE:|methods|8|
                exitMIDlet();//GEN-END:|methods|8|
                //<editor-fold defaultstate="collapsed" desc=" Generated User Code ">//GEN-LINE:|methods|9|
            } else if (command == helpCommand) {//GEN-END:|methods|9|
                //<editor-fold defaultstate="collapsed" desc=" Generated User Code ">//GEN-LINE:|methods|10|
                switchDisplayable(null, getHELP());//GEN-END:|methods|10|
                //<editor-fold defaultstate="collapsed" desc=" Generated User Code ">//GEN-LINE:|methods|11|
            }//GEN-END:|methods|11|
            //<editor-fold defaultstate="collapsed" desc=" Generated User Code ">//GEN-LINE:|methods|12|
        } else if (displayable == texttospeech) {
            //</editor-fold>//GEN-END:|methods|12|
            //<editor-fold defaultstate="collapsed" desc=" Generated User Code ">//GEN-LINE:|methods|13|
            if (command == AbstractInfoScreen.DISMISS_COMMAND) {//GEN-END:|methods|13|
                //<editor-fold defaultstate="collapsed" desc=" Generated User Code ">//GEN-LINE:|methods|14|
                switchDisplayable(null, getTexttoSpeechForm());//GEN-END:|methods|14|
                //<editor-fold defaultstate="collapsed" desc=" Generated User Code ">//GEN-LINE:|methods|15|
            }//GEN-END:|methods|15|
        }//GEN-LINE:|methods|15|
        //<editor-fold defaultstate="collapsed" desc=" Generated User Code ">//GEN-LINE:|methods|16|
    }
    //</editor-fold>//GEN-END:|methods|16|
    //<editor-fold defaultstate="collapsed" desc=" Generated Method: initialize ">//GEN-BEGIN:|0-initialize|0|0-preInitialize
    /**
     * Initializes the application. 
     * It is called only once when the MIDlet is started. The method is called before the <code>startMIDlet</code> method.
     */
    private void initialize() {//GEN-END:|0-initialize|0|0-preInitialize
        // write pre-initialize user code here
//GEN-LINE:|0-initialize|1|0-postInitialize
        // write post-initialize user code here
    }//GEN-LINE:|0-initialize|2|
    //</editor-fold>//GEN-END:|0-initialize|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Method: startMIDlet ">//GEN-BEGIN:|3-startMIDlet|0|3-preAction
    /**
     * Performs an action assigned to the Mobile Device - MIDlet Started point.
     */
    public void startMIDlet() {//GEN-END:|3-startMIDlet|0|3-preAction
        // write pre-action user code here
        switchDisplayable(null, getTexttospeech());//GEN-LINE:|3-startMIDlet|1|3-postAction
        // write post-action user code here
    }//GEN-LINE:|3-startMIDlet|2|
    //</editor-fold>//GEN-END:|3-startMIDlet|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Method: resumeMIDlet ">//GEN-BEGIN:|4-resumeMIDlet|0|4-preAction
    /**
     * Performs an action assigned to the Mobile Device - MIDlet Resumed point.
     */
    public void resumeMIDlet() {//GEN-END:|4-resumeMIDlet|0|4-preAction
        // write pre-action user code here
//GEN-LINE:|4-resumeMIDlet|1|4-postAction
        // write post-action user code here
    }//GEN-LINE:|4-resumeMIDlet|2|
    //</editor-fold>//GEN-END:|4-resumeMIDlet|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Method: switchDisplayable ">//GEN-BEGIN:|5-switchDisplayable|0|5-preSwitch
    /**
     * Switches a current displayable in a display. The <code>display</code> instance is taken from <code>getDisplay</code> method. This method is used by all actions in the design for switching displayable.
     * @param alert the Alert which is temporarily set to the display; if <code>null</code>, then <code>nextDisplayable</code> is set immediately
     * @param nextDisplayable the Displayable to be set
     */
    public void switchDisplayable(Alert alert, Displayable nextDisplayable) {//GEN-END:|5-switchDisplayable|0|5-preSwitch
        // write pre-switch user code here
        Display display = getDisplay();//GEN-BEGIN:|5-switchDisplayable|1|5-postSwitch
        // Without an alert, the next screen is shown at once. With one, the alert is shown first
        // and nextDisplayable follows when the alert is dismissed.
        if (alert == null) {
            display.setCurrent(nextDisplayable);
        } else {
            display.setCurrent(alert, nextDisplayable);
        }//GEN-END:|5-switchDisplayable|1|5-postSwitch
        // write post-switch user code here
    }//GEN-LINE:|5-switchDisplayable|2|
    //</editor-fold>//GEN-END:|5-switchDisplayable|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: exitCommand ">//GEN-BEGIN:|14-getter|0|14-preInit
    /**
     * Returns an initiliazed instance of exitCommand component.
     * @return the initialized component instance
     */
    public Command getExitCommand() {
        if (exitCommand == null) {//GEN-END:|14-getter|0|14-preInit
            // write pre-init user code here
            exitCommand = new Command("Exit", Command.EXIT, 0);//GEN-LINE:|14-getter|1|14-postInit
            // write post-init user code here
        }//GEN-BEGIN:|14-getter|2|
        return exitCommand;
    }
    //</editor-fold>//GEN-END:|14-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: TexttoSpeechForm ">//GEN-BEGIN:|17-getter|0|17-preInit
    /**
     * Returns an initiliazed instance of TexttoSpeechForm component.
     * @return the initialized component instance
     */
    public Form getTexttoSpeechForm() {
        // The form is built once. Its items come from their cached getters, so displayString and
        // getString act on the same instances the form shows.
        if (TexttoSpeechForm == null) {//GEN-END:|17-getter|0|17-preInit
            // write pre-init user code here
            TexttoSpeechForm = new Form("Text to Speech", new Item[] {getStringItem(), getStringItem3(), getTextField1()});//GEN-BEGIN:|17-getter|1|17-postInit
            TexttoSpeechForm.addCommand(getExitCommand());
            TexttoSpeechForm.addCommand(getSubmit());
            TexttoSpeechForm.addCommand(getHelpCommand());
            // This listener routes Submit, Exit and Help to commandAction. Without it those
            // commands do nothing.
            TexttoSpeechForm.setCommandListener(this);//GEN-END:|17-getter|1|17-postInit
            // write post-init user code here
        }//GEN-BEGIN:|17-getter|2|
        return TexttoSpeechForm;
    }
    //</editor-fold>//GEN-END:|17-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: Submit ">//GEN-BEGIN:|22-getter|0|22-preInit
    /**
     * Returns an initiliazed instance of Submit component.
     * @return the initialized component instance
     */
    public Command getSubmit() {
        if (Submit == null) {//GEN-END:|22-getter|0|22-preInit
            // write pre-init user code here
            Submit = new Command("Submit", Command.ITEM, 0);//GEN-LINE:|22-getter|1|22-postInit
            // write post-init user code here
        }//GEN-BEGIN:|22-getter|2|
        return Submit;
    }
    //</editor-fold>//GEN-END:|22-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: stringItem ">//GEN-BEGIN:|23-getter|0|23-preInit
    /**
     * Returns an initiliazed instance of stringItem component.
     * @return the initialized component instance
     */
    public StringItem getStringItem() {
        if (stringItem == null) {//GEN-END:|23-getter|0|23-preInit
            // write pre-init user code here
            stringItem = new StringItem("", null);//GEN-BEGIN:|23-getter|1|23-postInit
            // write post-init user code here
        }//GEN-BEGIN:|23-getter|2|
        return stringItem;
    }
    //</editor-fold>//GEN-END:|23-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: helpCommand ">//GEN-BEGIN:|24-getter|0|24-preInit
    /**
     * Returns an initiliazed instance of helpCommand component.
     * @return the initialized component instance
     */
    public Command getHelpCommand() {
        if (helpCommand == null) {//GEN-END:|24-getter|0|24-preInit
            // write pre-init user code here
            helpCommand = new Command("Help", Command.HELP, 0);//GEN-LINE:|24-getter|1|24-postInit
            // write post-init user code here
        }//GEN-BEGIN:|24-getter|2|
        return helpCommand;
    }
    //</editor-fold>//GEN-END:|24-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: backCommand ">//GEN-BEGIN:|27-getter|0|27-preInit
    /**
     * Returns an initiliazed instance of backCommand component.
     * @return the initialized component instance
     */
    public Command getBackCommand() {
        if (backCommand == null) {//GEN-END:|27-getter|0|27-preInit
            // write pre-init user code here
            backCommand = new Command("Back", Command.BACK, 0);//GEN-LINE:|27-getter|1|27-postInit
            // write post-init user code here
        }//GEN-BEGIN:|27-getter|2|
        return backCommand;
    }
    //</editor-fold>//GEN-END:|27-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: HELP ">//GEN-BEGIN:|28-getter|0|28-preInit
    /**
     * Returns an initiliazed instance of HELP component.
     * @return the initialized component instance
     */
    public Form getHELP() {
        if (HELP == null) {//GEN-END:|28-getter|0|28-preInit
            // write pre-init user code here
            HELP = new Form("How it Works", new Item[] {getStringItem1(), getStringItem2(), getStringItem4(), getStringItem5(), getStringItem6()});//GEN-BEGIN:|28-getter|1|28-postInit
            HELP.addCommand(getBackCommand());
            // Without this listener, Back on the help form would never reach commandAction.
            HELP.setCommandListener(this);//GEN-END:|28-getter|1|28-postInit
            // write post-init user code here
        }//GEN-BEGIN:|28-getter|2|
        return HELP;
    }
    //</editor-fold>//GEN-END:|28-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: stringItem1 ">//GEN-BEGIN:|33-getter|0|33-preInit
    /**
     * Returns an initiliazed instance of stringItem1 component.
     * @return the initialized component instance
     */
    public StringItem getStringItem1() {
        if (stringItem1 == null) {//GEN-END:|33-getter|0|33-preInit
            // write pre-init user code here
            stringItem1 = new StringItem("", "1.Always ensure that you have a working internet connection");//GEN-LINE:|33-getter|1|33-postInit
            // write post-init user code here
        }//GEN-BEGIN:|33-getter|2|
        return stringItem1;
    }
    //</editor-fold>//GEN-END:|33-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: stringItem2 ">//GEN-BEGIN:|37-getter|0|37-preInit
    /**
     * Returns an initiliazed instance of stringItem2 component.
     * @return the initialized component instance
     */
    public StringItem getStringItem2() {
        if (stringItem2 == null) {//GEN-END:|37-getter|0|37-preInit
            // write pre-init user code here
            stringItem2 = new StringItem("", "2.When you click \"Submit\" the text is sent to our servers for conversion and then returned to you as voice.");//GEN-LINE:|37-getter|1|37-postInit
            // write post-init user code here
        }//GEN-BEGIN:|37-getter|2|
        return stringItem2;
    }
    //</editor-fold>//GEN-END:|37-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: font1 ">//GEN-BEGIN:|41-getter|0|41-preInit
    /**
     * Returns an initiliazed instance of font1 component.
     * @return the initialized component instance
     */
    public Font getFont1() {
        if (font1 == null) {//GEN-END:|41-getter|0|41-preInit
            // write pre-init user code here
            font1 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);//GEN-BEGIN:|41-getter|1|41-postInit
            // write post-init user code here
        }//GEN-BEGIN:|41-getter|2|
        return font1;
    }
    //</editor-fold>//GEN-END:|41-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: okCommand ">//GEN-BEGIN:|43-getter|0|43-preInit
    /**
     * Returns an initiliazed instance of okCommand component.
     * @return the initialized component instance
     */
    public Command getOkCommand() {
        if (okCommand == null) {//GEN-END:|43-getter|0|43-preInit
            // write pre-init user code here
            okCommand = new Command("Ok", Command.OK, 0);//GEN-LINE:|43-getter|1|43-postInit
            // write post-init user code here
        }//GEN-BEGIN:|43-getter|2|
        return okCommand;
    }
    //</editor-fold>//GEN-END:|43-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: image1 ">//GEN-BEGIN:|45-getter|0|45-preInit
    /**
     * Returns an initiliazed instance of image1 component.
     * @return the initialized component instance
     */
    public Image getImage1() {
        if (image1 == null) {//GEN-END:|45-getter|0|45-preInit
            // write pre-init user code here
            try {//GEN-BEGIN:|45-getter|1|45-@java.io.IOException
                // On an IOException the field stays null. The getter then returns null and tries
                // to load the image again on the next call.
                image1 = Image.createImage("/submit.png");
            } catch (java.io.IOException e) {//GEN-END:|45-getter|1|45-@java.io.IOException
            }//GEN-LINE:|45-getter|2|
            // write post-init user code here
        }//GEN-BEGIN:|45-getter|3|
        return image1;
    }
    //</editor-fold>//GEN-END:|45-getter|3|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: textField1 ">//GEN-BEGIN:|48-getter|0|48-preInit
    /**
     * Returns an initiliazed instance of textField1 component.
     * @return the initialized component instance
     */
    public TextField getTextField1() {
        if (textField1 == null) {//GEN-END:|48-getter|0|48-preInit
            // write pre-init user code here
            textField1 = new TextField("", null, 32, TextField.ANY);//GEN-BEGIN:|48-getter|1|48-postInit
            // write post-init user code here
        }//GEN-BEGIN:|48-getter|2|
        return textField1;
    }
    //</editor-fold>//GEN-END:|48-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: stringItem3 ">//GEN-BEGIN:|50-getter|0|50-preInit
    /**
     * Returns an initiliazed instance of stringItem3 component.
     * @return the initialized component instance
     */
    public StringItem getStringItem3() {
        if (stringItem3 == null) {//GEN-END:|50-getter|0|50-preInit
            // write pre-init user code here
            stringItem3 = new StringItem("ENTER TEXT  BELOW", "and press SUBMIT Button");//GEN-LINE:|50-getter|1|50-postInit
            // write post-init user code here
        }//GEN-BEGIN:|50-getter|2|
        return stringItem3;
    }
    //</editor-fold>//GEN-END:|50-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: stringItem4 ">//GEN-BEGIN:|52-getter|0|52-preInit
    /**
     * Returns an initiliazed instance of stringItem4 component.
     * @return the initialized component instance
     */
    public StringItem getStringItem4() {
        if (stringItem4 == null) {//GEN-END:|52-getter|0|52-preInit
            // write pre-init user code here
            stringItem4 = new StringItem("", "check out more APPS AND GAMES at:");//GEN-LINE:|52-getter|1|52-postInit
            // write post-init user code here
        }//GEN-BEGIN:|52-getter|2|
        return stringItem4;
    }
    //</editor-fold>//GEN-END:|52-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: stringItem5 ">//GEN-BEGIN:|54-getter|0|54-preInit
    /**
     * Returns an initiliazed instance of stringItem5 component.
     * @return the initialized component instance
     */
    public StringItem getStringItem5() {
        if (stringItem5 == null) {//GEN-END:|54-getter|0|54-preInit
            // write pre-init user code here
            stringItem5 = new StringItem("", "www.example-studio.example/content/mobile-apps");//GEN-LINE:|54-getter|1|54-postInit
            // write post-init user code here
        }//GEN-BEGIN:|54-getter|2|
        return stringItem5;
    }
    //</editor-fold>//GEN-END:|54-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: stringItem6 ">//GEN-BEGIN:|56-getter|0|56-preInit
    /**
     * Returns an initiliazed instance of stringItem6 component.
     * @return the initialized component instance
     */
    public StringItem getStringItem6() {
        if (stringItem6 == null) {//GEN-END:|56-getter|0|56-preInit
            // write pre-init user code here
            stringItem6 = new StringItem("EMAIL:", "apps@example-studio.example");//GEN-LINE:|56-getter|1|56-postInit
            // write post-init user code here
        }//GEN-BEGIN:|56-getter|2|
        return stringItem6;
    }
    //</editor-fold>//GEN-END:|56-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: texttospeech ">//GEN-BEGIN:|58-getter|0|58-preInit
    /**
     * Returns an initiliazed instance of texttospeech component.
     * @return the initialized component instance
     */
    public SplashScreen getTexttospeech() {
        if (texttospeech == null) {//GEN-END:|58-getter|0|58-preInit
            // write pre-init user code here
            texttospeech = new SplashScreen(getDisplay());//GEN-BEGIN:|58-getter|1|58-postInit
            texttospeech.setTitle("Text to Speech");
            // With this listener, DISMISS_COMMAND from the splash reaches commandAction, which
            // moves to the main form.
            texttospeech.setCommandListener(this);
            texttospeech.setImage(getImage2());
            texttospeech.setAllowTimeoutInterrupt(false);//GEN-END:|58-getter|1|58-postInit
            // write post-init user code here
        }//GEN-BEGIN:|58-getter|2|
        return texttospeech;
    }
    //</editor-fold>//GEN-END:|58-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: image2 ">//GEN-BEGIN:|64-getter|0|64-preInit
    /**
     * Returns an initiliazed instance of image2 component.
     * @return the initialized component instance
     */
    public Image getImage2() {
        if (image2 == null) {//GEN-END:|64-getter|0|64-preInit
            // write pre-init user code here
            try {//GEN-BEGIN:|64-getter|1|64-@java.io.IOException
                // The image is loaded from the root of the application's resources. On failure the
                // stack trace is printed, null is returned and the load is retried on the next
                // call.
                image2 = Image.createImage("/Texttospeech.png");
            } catch (java.io.IOException e) {//GEN-END:|64-getter|1|64-@java.io.IOException
                e.printStackTrace();
            }//GEN-LINE:|64-getter|2|
            // write post-init user code here
        }//GEN-BEGIN:|64-getter|3|
        return image2;
    }
    //</editor-fold>//GEN-END:|64-getter|3|
    //<editor-fold defaultstate="collapsed" desc=" Generated Method: getDisplay ">//GEN-BEGIN:|65-getter|0|65-preInit
    /**
     * Returns the display instance.
     */
    public Display getDisplay() {//GEN-END:|65-getter|0|65-preInit
        // write pre-init user code here
        return Display.getDisplay(this);//GEN-LINE:|65-getter|1|65-postInit
        // write post-init user code here
    }//GEN-LINE:|65-getter|2|
    //</editor-fold>//GEN-END:|65-getter|2|
    //<editor-fold defaultstate="collapsed" desc=" Generated Method: exitMIDlet ">//GEN-BEGIN:|66-exit|0|66-preExit
    /**
     * Called when the MIDlet is terminating.
     */
    public void exitMIDlet() {//GEN-END:|66-exit|0|66-preExit

        // write pre-exit user code here
        switchDisplayable(null, null);//GEN-LINE:|66-exit|1|66-postExit
        // write post-exit user code here
        destroyApp(true);

        // After the display is cleared and the empty destroyApp runs, this MIDlet is passed to
        // VservManager with the end configuration. Setting isEndInstanceRunning before building
        // the table means a second exit call stops here and creates no second manager.
        vservMidlet = this;
        if (isEndInstanceRunning) {
            return;
        }
        isEndInstanceRunning = true;
        // This replaces whatever table startApp stored in the shared static field.
        configHashTable = new Hashtable();
        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        configHashTable.put("viewMandatory", "true");
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("staticAdTemplate", "staticAd_end.txt");
        configHashTable.put("showAds", "true");
        new VservManager(vservMidlet, configHashTable).showAtEnd();

    }//GEN-LINE:|66-exit|2|
    //</editor-fold>//GEN-END:|66-exit|2|
    public void startMainApp() {
        // The first start shows the splash screen. A start after pauseMainApp only calls
        // resumeMIDlet, which leaves the current screen alone. Either way the paused flag is
        // cleared afterwards.
        if (midletPaused) {
            resumeMIDlet();
        } else {
            initialize();
            startMIDlet();
        }
        midletPaused = false;
    }

    public void pauseMainApp() {
        midletPaused = true;
    }

    public void destroyApp(boolean unconditional) {
    }

    public void displayString(String string) {
        // Writes to the topmost item of the main form, whose label is empty. The getter caches the
        // item, so this is the same instance the form shows.
        getStringItem().setText(string);
    }

    /**
     * Replaces every occurrence of searchString, scanning only the text left after each match, so
     * inserted replacements are never searched again. For example replaceAll("say hi now", " ",
     * "") returns "sayhinow". searchString must be non-empty: indexOf("") is always 0 and the
     * remaining text never shrinks. A null text throws NullPointerException.
     */
    public static String replaceAll(String text, String searchString, String replacementString) {
        StringBuffer sBuffer = new StringBuffer();
        int pos = 0;
        // Each round appends everything before the match plus the replacement, then drops the text
        // up to and including the match.
        while ((pos = text.indexOf(searchString)) != -1) {
            sBuffer.append(text.substring(0, pos) + replacementString);
            text = text.substring(pos + searchString.length());
        }
        sBuffer.append(text);
        return sBuffer.toString();
    }

    /**
     * POSTs a fixed body to url and acts on the status code. On 200 it reads the body and discards
     * it. On 301 it plays the resource named by the Location header as MPEG audio. Any other code
     * is only logged. A url whose connection is not an HttpConnection fails the cast and raises
     * ClassCastException, which is caught below.
     */
    public void postRequest(String url) throws IOException {
        HttpConnection con = null;
        InputStream is = null;
        OutputStream os = null;
        String field;

        try {

            con = (HttpConnection) Connector.open(url);

            // The request method can only be set while the connection is still in setup state, so
            // this must come before openOutputStream.
            con.setRequestMethod(HttpConnection.POST);

            os = con.openOutputStream();

            // the String to send to the server
            String sentData = "J2ME-ed = J2ME NERD,J2ME BUSTERS =  J2ME-ed Moderators";

            // The body is the same for every call and does not carry the user's text. getBytes
            // uses the platform default encoding.
            os.write(sentData.getBytes());

            os.flush();

            /*
             * Getting the response code will open the connection, send the
             * request, and read the HTTP response headers. The headers are
             * stored until requested.
             */
            int responseCode = con.getResponseCode();
            System.out.println("url: " + url);
            System.out.println("-------------------------");
            System.out.println("Msg: " + con.getResponseMessage());
            System.out.println("Code: " + con.getResponseCode());
            switch (responseCode) {
                case HttpConnection.HTTP_OK:
                    System.out.println("field 0: " + con.getHeaderField(0));
                    System.out.println("field 1: " + con.getHeaderField(1));
                    System.out.println("field 2: " + con.getHeaderField(2));
                    System.out.println("-------------------------");
                    System.out.println("key 0: " + con.getHeaderFieldKey(0));
                    System.out.println("key 1 : " + con.getHeaderFieldKey(1));
                    System.out.println("key 2: " + con.getHeaderFieldKey(2));
                    System.out.println("-------------------------");
                    System.out.println("content: " + con.getHeaderField("content-type"));
                    System.out.println("date: " + con.getHeaderField("date"));
                    System.out.println("last-modified: " + con.getHeaderField("last-modified"));
                    System.out.println("-------------------------");

                    // Location is only logged in the 200 branch. It is used only for the 301 case
                    // below.
                    field = con.getHeaderField("Location");
                    System.out.println(field);
                    is = con.openInputStream();
                    // getLength returns -1 when the server sends no content length. The long is
                    // narrowed to int for the array size.
                    int length = (int) con.getLength(); // Get the length and process the data
                    if (length != -1) {
                        byte incomingData[] = new byte[length];
                        is.read(incomingData);
                        String s = new String(incomingData);
                    } else { // If the content length is not given
                        // Without a known length, bytes are read one at a time until read returns
                        // -1 at end of stream.
                        ByteArrayOutputStream bStrm = new ByteArrayOutputStream();
                        int ch;
                        while ((ch = is.read()) != -1) {
                            bStrm.write(ch);
                        }
                        String s = new String(bStrm.toByteArray());
                        bStrm.close();

                    }
                    break;
                // Only a permanent redirect starts playback. A 302 or a 200 plays nothing.
                case HttpConnection.HTTP_MOVED_PERM:
                    // Play the redirected audio stream
                    field = con.getHeaderField("Location");
                    // Any failure in this branch is caught, playback is skipped and an error is
                    // shown, including a missing Location header, an unreachable target or an
                    // unsupported audio format.
                    try {
                        // conn2 and is2 are not closed here, because the player keeps reading from
                        // is2 while it plays. The listener closes them with the player when the
                        // media ends or fails.
                        final HttpConnection conn2 = (HttpConnection) Connector.open(field, Connector.READ_WRITE);
                        final InputStream is2 = conn2.openInputStream();
                        Player player = Manager.createPlayer(is2, "audio/mpeg");
                        player.addPlayerListener(new PlayerListener() {
                            public void playerUpdate(Player p, String event, Object eventData) {
                                if (PlayerListener.END_OF_MEDIA.equals(event) || PlayerListener.ERROR.equals(event)) {
                                    p.close();
                                    try {
                                        is2.close();
                                        conn2.close();
                                    } catch (IOException ex) {
                                    }
                                }
                            }
                        });
                        // The player must be realized before getControl, since an unrealized
                        // player throws IllegalStateException there.
                        player.realize();

                        // The control may be absent on some devices, hence the null check before
                        // setting the volume.
                        VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
                        if (vc != null) {
                            // Volume levels run from 0 to 100, so this sets the maximum.
                            vc.setLevel(100);
                        }

                        // Prefetching before start lets the player acquire its buffers first, so
                        // start does not have to do it.
                        player.prefetch();
                        player.start();
                    } catch (Exception ex) {
                        displayString("Playback error");
                    }
                    break;
            }

        } catch (ClassCastException e) {
        } finally {
            // Resources are closed in the reverse order of opening. Each one is closed only if it
            // was opened, so a failure at Connector.open leaves is and os null and skips them.
            if (is != null) {
                is.close();
            }

            if (os != null) {
                os.close();
            }

            if (con != null) {
                con.close();
            }
        }
    }

    public void pauseApp() {
        // While VservManager.startMainApp is false, a pause is ignored. midletPaused stays false,
        // so the next startMainApp runs initialize and startMIDlet instead of resuming.
        if(VservManager.startMainApp==false)
        {
            return;
        }
        pauseMainApp();
    }

    /**
     * Clearing the flag makes the next startMainApp take the full initialize-and-start path.
     */
    public void constructorMainApp() {
        midletPaused = false;
    }

    /**
     * The system calls startApp on first launch and on every resume. Once
     * VservManager.startMainApp is true, each call goes to the app's own start and resume logic.
     * Before that, the first call builds the start configuration and hands this MIDlet to
     * VservManager. Later calls return at once because of isStartInstanceRunning.
     */
    protected void startApp() {
        if (VservManager.startMainApp) {
            startMainApp();
            return;
        }
        //vser SDK Configuration Code snippet starts
        if (isStartInstanceRunning) {
            return;
        }
        isStartInstanceRunning = true;
        // The table is static and shared with exitMIDlet, which replaces it with its own
        // configuration. All values are strings, including the flags and the numeric position.
        configHashTable = new Hashtable();
        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("staticAdTemplate", "staticAd_start.txt");
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        configHashTable.put("viewMandatory", "true");
        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
        // These are width-by-height sizes separated by '|', five in all, for example 352x288.
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("showAds", "true");
        new VservManager(this, configHashTable).showAtStart();
        //vser SDK Configuration Code snippet ends
    }
}
