/*
 * Reads a raw resource as text, line by line, with the platform default charset. Every line ends
 * in '\n' whatever its original terminator, so "a\r\nb" becomes "a\nb\n". The reader is closed on
 * exit, and a read error returns null.
 */
package com.solvevia.photos.cartoonprismaeffects.Addednew;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RawResourceReader {
    public static String readTextFileFromRawResource(Context context, int resourceId) {
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        StringBuilder result = new StringBuilder();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            while (true) {
                String nextLine = bufferedReader.readLine();
                if (nextLine == null) {
                    return result.toString();
                }
                result.append(nextLine);
                result.append('\n');
            }
        } catch (IOException e) {
            return null;
        }
    }
}
