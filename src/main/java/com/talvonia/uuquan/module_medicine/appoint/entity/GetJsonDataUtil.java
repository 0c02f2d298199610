/*
 * Reads a text asset, such as a JSON file, into a single string. Lines are appended with no
 * separator, because readLine drops line terminators. An IOException is printed rather than
 * thrown, so the caller gets whatever was read, possibly an empty string.
 */
package com.talvonia.uuquan.module_medicine.appoint.entity;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager mAssetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            // InputStreamReader without a charset decodes with the platform default.
            bf = new BufferedReader(new InputStreamReader(
                    mAssetManager.open(fileName)));
            String line;
            // Joins lines directly, so a line break inside a value would be lost.
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // bf stays null when opening the asset failed, so there is nothing to close.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
}
