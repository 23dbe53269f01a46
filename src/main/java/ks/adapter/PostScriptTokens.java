/*
 * Stateless static helpers: a lookup naming PostScript-style token type codes, plus one-call
 * shortcuts for list, JSON and SparseArray updates.
 */
package ks.adapter;

import android.util.SparseArray;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class PostScriptTokens {

    /**
     * Returns index + step so the caller can add and advance in one expression, e.g. 4 and 1 give
     * 5.
     */
    public static int appendCharToList(char ch, ArrayList list, int index, int step) {
        list.add(Character.toString(ch));
        return index + step;
    }

    public static int optIntFromString(String str, JSONObject obj, String key) {
        // Parses str up front even if key exists, so a non-integer str throws
        // NumberFormatException; with "7", 7 is returned only when key is missing or not an int.
        int parseInt = Integer.parseInt(str);
        return obj.optInt(key, parseInt);
    }

    public static void putIntAndClass(int i, SparseArray sparseArray, int key1, int key2, Class cls) {
        sparseArray.put(key1, i);
        sparseArray.put(key2, cls);
    }

    public static void putIntAndString(int i, SparseArray sparseArray, int key1, int key2, String value) {
        sparseArray.put(key1, i);
        sparseArray.put(key2, value);
    }

    public static String tokenName(int type) {
        switch (type) {
            case 1:
                return "NONE";

            case 2:
                return "STRING";

            case 3:
                return "NAME";

            case 4:
                return "LITERAL";

            case 5:
                return "REAL";

            case 6:
                return "INTEGER";

            case 7:
                return "START_ARRAY";

            case 8:
                return "END_ARRAY";

            case 9:
                return "START_PROC";

            case 10:
                return "END_PROC";

            case 11:
                return "START_DICT";

            case 12:
                return "END_DICT";

            case 13:
                return "CHARSTRING";
        }

        // Codes outside 1 to 13 give the four-letter text "null", not a null reference.
        return "null";
    }
}
