/*
 * Reads the "isNight" flag from the default shared preferences and returns it, so a flag that was
 * never saved reads as not dark.
 */
package com.nordarex.tamilrecipes.Utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class CheckThemeMode {

    public static boolean isDark(Context context){
       boolean isNight = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isNight",false);

       if(isNight){
          return true;
       }else{
          return false;
       }

    }
}
