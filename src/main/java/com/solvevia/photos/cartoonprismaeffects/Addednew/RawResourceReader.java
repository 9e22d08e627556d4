package com.solvevia.photos.cartoonprismaeffects.Addednew;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RawResourceReader {
    public static String readTextFileFromRawResource(Context context, int resourceId) {
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder result = new StringBuilder();
        while (true) {
            try {
                String nextLine = bufferedReader.readLine();
                if (nextLine == null) {
                    return result.toString();
                }
                result.append(nextLine);
                result.append(10);
            } catch (IOException e) {
                return null;
            }
        }
    }
}
