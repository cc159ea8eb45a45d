/*
 * Wraps one private preferences file that holds a logged-in flag and the user's email, and also
 * supplies a network check and the base site address. createLoginSession sets both entries through
 * the editor made in the constructor, while getUserDetails and isLoggedIn read them back.
 * logoutUser clears the flag and removes the email. Each instance opens the same named file, so
 * values committed through one instance are read by the others.
 */
package net.garbera.ictdivision.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;

public class SessionMangager {

    SharedPreferences spref;
    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE=Context.MODE_PRIVATE;
    private static final String PREF_NAME="ICTDIVPREF";
    private static final String USER_IS_LOGIN="IsLoggedIn";

    public static final String KEY_USER_EMAIL="Email";
    String KEY_SECURITY_TOKEN = "sec Token";


    public SessionMangager(Context context) {

        this._context = context;
        spref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = spref.edit();


    }

    public void createLoginSession(String email){

        //saving boolean value for login automation
        editor.putBoolean(USER_IS_LOGIN, true);
        editor.putString(KEY_USER_EMAIL,email);
        // commit writes synchronously, so getUserDetails sees the new email as soon as this
        // returns.
        editor.commit();
    }
    public String getSiteurl(){

        // The system property "siteurl" points the app at another site, such as the stand-in.
        return System.getProperty("siteurl", "https://www.ictd.gov.bd/");
    }


    public HashMap<String,String> getUserDetails(){

        HashMap<String,String> user=new HashMap<String, String>();
        // The email is null until createLoginSession has run, and again after logoutUser has run.
        user.put(KEY_USER_EMAIL,spref.getString(KEY_USER_EMAIL,null));

        return user;
    }

    public void logoutUser(){

        spref=_context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        spref.edit().putBoolean(USER_IS_LOGIN,false).commit();
        spref.edit().remove(KEY_USER_EMAIL).commit();


    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        // With no active network, the manager reports null, so this returns false instead of
        // failing on the call below.
        if (netInfo == null)
            return false;
        else {

            if (netInfo.isConnected()) {

                return true;
            }

        }
        return false;

    }
    public boolean isLoggedIn(){
        return spref.getBoolean(USER_IS_LOGIN, false);
    }
}
