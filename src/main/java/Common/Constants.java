/*
 * Central table of static values that the rest of the application reads: raw key codes for the
 * navigation and soft keys, keypad values, label strings, ad settings and a text-width helper.
 * Several fields are mutable statics, such as isTouch, AppStore and ZoneID, so a change made by
 * any class is seen by every reader.
 */
package Common;

import Midlet.ApplicationMidlet;

import javax.microedition.lcdui.Font;

/**
 * 
 * Constants class used in the application used for the central place
 * 
 */
public class Constants {
    public static boolean isTouch = false;
    public static int CANVAS_WIDTH_orn = 240;
    public static int CANVAS_HEIGHT_orn = 320;
    /**
     * Navigation and soft keys use the negative raw codes that many handsets report. A keyCode
     * matches these only on devices that use the same numbering.
     */
    public static final int UP_KEY = -1;
    public static final int DOWN_KEY = -2;
    public static final int RIGHT_KEY = -4;
    public static final int LEFT_KEY = -3;
    public static final int OK_KEY = -5;
    public static final int RIGHT_SOFT_KEY = -7;
    public static final int LEFT_SOFT_KEY = -6;    
    /**
     * Digit, star and hash keys are character codes. These equal the MIDP Canvas
     * KEY_NUM0..KEY_NUM9, KEY_STAR and KEY_POUND values; for example, '0' is 48.
     */
    public static final int  ZERO_KEY = '0';
    public static final int ONE_KEY = '1';
    public static final int TWO_KEY = '2';
    public static final int THREE_KEY = '3';
    public static final int FOUR_KEY = '4';
    public static final int FIVE_KEY = '5';
    public static final int SIX_KEY = '6';
    public static final int SEVEN_KEY = '7';
    public static final int EIGHT_KEY = '8';
    public static final int NINE_KEY = '9';
    public static final int ASTERIC_KEY = '*';
    public static final int HASH_KEY = '#';
    public static final int CLEAR_KEY = -8;
    
    
    
    public static final String MENU="MENU";
    public static final String PROFILE = "PROFILE";
    public static final String PROFILE_NAME = "Name";
    public static final String CONFERENCE_NUMBER = "Number";
    public static final String CONFERENCE_CODE = "Code";
    public static final String LEADER_PIN = "Pin";
    public static final String NOTES = "Notes";
    public static String CompanyURL = "www.appmaker.example";
    public static final String ApplicationName = "Country Flags";
    
    
    public static final int[] CHARACTER_POSITION_ARRAY= new int[]{0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};
    public static final String SMALL_LATTER= " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
    
    
    public static String AppStore;
    public static String ZoneID="14404";
    /**
     * Copied from ApplicationMidlet.App_ID when Constants is first loaded, so a later change to
     * App_ID does not reach this field.
     */
    public static final String MLID = ApplicationMidlet.App_ID;
    public static String HyperLink = "http://www.appmaker.example/privacy-policy.html";
    public static final String help="Help ! ";
    public static final String disclamer="Disclaimer ! ";    
    public static int getStringWidth(String s)
    {        
        // Width in pixels of s in the device default font, not in the bitmap fonts that CustomFont
        // draws.
        return Font.getDefaultFont().stringWidth(s);
    }
}
