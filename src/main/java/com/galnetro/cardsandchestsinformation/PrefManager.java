package com.galnetro.cardsandchestsinformation;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    private static final String PREF_NAME = "CompleteClashRoyaleGuide";
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final boolean IS_RATED = false;
    // Shared Preferences reference
    SharedPreferences pref;
    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;


    /**
     * Constructor
     */
    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Create login session
     */
    public void createLoginSession(int total) {
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true); // is login
        editor.putBoolean("IsRated", false);
        editor.putBoolean("Loggedin", true);
        editor.putInt("total", total);
        // commit changes
        editor.commit();
    }

    /**
     * is Rated or not
     */
    public boolean getIsRated() {
        return pref.getBoolean("IsRated", false);
    }

    public void setIsRated(boolean value) {

        editor.putBoolean("IsRated", value);
        editor.commit();
    }


    /**
     * Returns the stored login status
     */
    public boolean isLoggedIn() {
        return pref.getBoolean("Loggedin", false);
    }

    public void setTOTAL(int value) {

        editor.putInt("total", value);
        editor.commit();
    }

    public int getTotal() {
        return pref.getInt("total", 0);
    }

}
