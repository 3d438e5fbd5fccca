/*
 * Turns numeric language ids into language and country codes and applies them to an Android
 * Context as a Locale. getLanguageFromId and getCountryFromId give the pair that changeLanguage
 * needs to build that Locale. The two Date lookups hold their own tables with their own defaults.
 * isArgentina and isSpain read the stored Contexto through SPHelper and compare the school's
 * mapped country. The country map is static and is rebuilt on each lookup.
 */
package com.ixvifen.familiasv2.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.ixvifen.familiasv2.api.object.Contexto;

import java.util.HashMap;
import java.util.Locale;

public class IdiomaHelper {
    /**
     * Several COUNTRY_ constants (CA, EU, GL, FR) are also returned as the language part by the id
     * switches below; new Locale lowercases the language, so "CA" becomes "ca".
     */
    private static String LANGUAGE_ES = "es";
    private static String LANGUAGE_EN = "en";
    private static String LANGUAGE_PT = "pt";
    private static String LANGUAGE_FR = "fr";
    private static String COUNTRY_ES = "ES";
    private static String COUNTRY_EN = "US";
    private static String COUNTRY_FR = "FR";
    private static String COUNTRY_BR = "BR";
    private static String COUNTRY_AR = "AR";
    private static String COUNTRY_CL = "CL";
    private static String COUNTRY_CO = "CO";
    private static String COUNTRY_MX = "MX";
    private static String COUNTRY_GL = "GL";
    private static String COUNTRY_CA = "CA";
    private static String COUNTRY_EU = "EU";


    /**
     * Holds only ids 1, 2, 7, 8, 9, 10 and 12; any other id, or null, finds no entry and
     * getCountryFromId falls back to ES.
     */
    private static HashMap<Integer, String> countryIdsHashMap;

    /**
     * Assigns a fresh map on every call, so lookups always see the same seven entries, whatever
     * happened to the previous map.
     */
    private static void initializeCountryIdsHashMap() {
        countryIdsHashMap = new HashMap<>();
        countryIdsHashMap.put(1, COUNTRY_ES);
        countryIdsHashMap.put(2, COUNTRY_EN);
        countryIdsHashMap.put(7, COUNTRY_MX);
        countryIdsHashMap.put(8, COUNTRY_AR);
        countryIdsHashMap.put(9, COUNTRY_CL);
        countryIdsHashMap.put(10, COUNTRY_CO);
        countryIdsHashMap.put(12, COUNTRY_BR);
    }


    /**
     * A null or unlisted id, such as 0 or 13, keeps the default "es". Ids 7 to 10 all give "es",
     * so id 8 combined with getCountryFromId yields es plus AR.
     */
    public static String getLanguageFromId(Integer language) {
        String result = "es";
        if(language != null) {
            switch (language) {
                case 1: //spanish
                    result = LANGUAGE_ES;
                    break;
                case 2: //english
                    result = LANGUAGE_EN;
                    break;
                case 3: //catalá
                    result = COUNTRY_CA;
                    break;
                case 4: //euskera
                    result = COUNTRY_EU;
                    break;
                case 5: //galego
                    result = COUNTRY_GL;
                    break;
                case 6:
                    result = COUNTRY_CA;
                    break;
                case 7: //México
                    result = LANGUAGE_ES;
                    break;
                case 8: //Argentina
                    result = LANGUAGE_ES;
                    break;
                case 9: //Chile
                    result = LANGUAGE_ES;
                    break;
                case 10: //Colombia
                    result = LANGUAGE_ES;
                    break;
                case 11: //Francia
                    result = COUNTRY_FR;
                    break;
                case 12: //Brasil
                    result = LANGUAGE_PT;
                    break;
            }
        }
        return result;

    }



    /**
     * The map is rebuilt before each lookup. A null id is a valid HashMap key with no entry, so it
     * returns "ES". For example, 12 gives "BR", while 11 has no entry and gives "ES".
     */
    public static String getCountryFromId(Integer language) {
        initializeCountryIdsHashMap();
        String country = countryIdsHashMap.get(language);

        return country == null ? COUNTRY_ES : country;

    }

    /**
     * Has its own table and default "ES". Id 12 has no case here, so it falls to "ES" even though
     * getLanguageFromId gives "pt" for it; id 2 gives "en" and id 11 gives "fr".
     */
    public static String getLanguageDateFromId(Integer language) {
        String result = "ES";
        if(language != null) {
            switch (language) {

                case 1: //spanish
                    result = COUNTRY_ES;
                    break;
                case 2: //english
                    result = LANGUAGE_EN;
                    break;
                case 3: //catalá
                    result = COUNTRY_CA;
                    break;
                case 4: //euskera
                    result = COUNTRY_EU;
                    break;
                case 5: //galego
                    result = COUNTRY_GL;
                    break;
                case 6:
                    result = COUNTRY_ES;
                    break;
                case 7: //México
                    result = COUNTRY_ES;
                    break;
                case 8: //Argentina
                    result = COUNTRY_ES;
                    break;
                case 9: //Chile
                    result = COUNTRY_ES;
                    break;
                case 10: //Colombia
                    result = COUNTRY_ES;
                    break;
                case 11: //Francia
                    result = LANGUAGE_FR;
                    break;

            }
        }

        return result;
    }

    /**
     * The default branch also sets ES, so null and every unlisted id, such as 12, return "ES". Id
     * 2 gives "US" and id 11 gives "FR".
     */
    public static String getCountryDateFromId(Integer language) {

        String country = "ES";

        if(language != null) {
            switch (language) {

                case 1: //spanish
                    country = COUNTRY_ES;
                    break;
                case 2: //english
                    country = COUNTRY_EN;
                    break;
                case 3: //catalá
                    country = LANGUAGE_ES;
                    break;
                case 4: //euskera
                    country = COUNTRY_EU;
                    break;
                case 5: //galego
                    country = COUNTRY_GL;
                    break;
                case 6:
                    country = COUNTRY_ES;
                    break;
                case 7: //México
                    country = COUNTRY_ES;
                    break;
                case 8: //Argentina
                    country = COUNTRY_ES;
                    break;
                case 9: //Chile
                    country = COUNTRY_ES;
                    break;
                case 10: //Colombia
                    country = COUNTRY_ES;
                    break;
                case 11: //Francia
                    country = COUNTRY_FR;
                    break;
                default:
                    country = COUNTRY_ES;

            }
        }

        return country;
    }


    /**
     * Passing an empty country builds a language-only Locale from the current default locale's
     * language.
     */
    public static void setupDeviceLanguage(Context context){

        changeLanguage(context, Locale.getDefault().getLanguage(), "");
    }


    /**
     * Changes the Configuration held by the Resources and pushes it back through
     * updateConfiguration. Unlike LoginHelper.setupLanguage, it does not call Locale.setDefault.
     */
    public static Locale changeLanguage(Context context, String lang_code, String country) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = new Locale(lang_code, country);
        resources.updateConfiguration(config, dm);
        return config.locale;
    }

    /**
     * Returns false for a null context, a missing Contexto or a missing Colegio. It returns true
     * only when the school's IdiomaId maps to AR, which happens only for id 8.
     */
    public static boolean isArgentina(Context context) {
        if (context != null){
            Contexto contexto = SPHelper.getInstance(context).getContexto();
            if (contexto != null && contexto.Colegio != null && getCountryFromId(contexto.Colegio.IdiomaId).equals(COUNTRY_AR)){
                return true;
            }

        }
        return false;
    }


    /**
     * ES is also getCountryFromId's fallback, so a school with id 1, a null IdiomaId or an
     * unmapped id such as 3 or 11 counts as Spain.
     */
    public static boolean isSpain(Context context) {
        if (context != null){
            Contexto contexto = SPHelper.getInstance(context).getContexto();
            if (contexto != null && contexto.Colegio != null && getCountryFromId(contexto.Colegio.IdiomaId).equals(COUNTRY_ES)){
                return true;
            }

        }
        return false;
    }
}
