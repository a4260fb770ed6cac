/*
 * Downloads text from a URL over HttpURLConnection and parses it as a JSON object. fetchJson joins
 * the response lines, stores the raw text in the static lastResponse and the parsed object in the
 * static lastJson, and returns lastJson. Because these fields are static, every instance shares
 * the last result.
 */
package com.evrotra.ads.json;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser
{
    static String lastResponse = "";
    static InputStream responseStream = null;
    static String lastUrlText = "";
    static JSONObject lastJson = null;
    public static String sourceKey = "l";
    public static String sourceName = "i";
    static JSONObject parsedJson = null;
    final String tag = "JsonParser.java";

    final String sourceFile = "JsonParser.java";

    public JSONObject fetchJson(String url)
    {
        StringBuilder builder = new StringBuilder();
        HttpURLConnection connection = null;
        try
        {
            connection = (HttpURLConnection)new URL(url).openConnection();
            // readLine strips line endings, so the joined text has none; in JSON they only
            // separate tokens as whitespace.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(connection.getInputStream())));
            while (true)
            {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            connection.disconnect();
        }
        lastResponse = builder.toString();
        try
        {
            // If the text does not parse, lastJson keeps its earlier value (null before any
            // successful parse), and that value is returned.
            lastJson = new JSONObject(lastResponse);
        }
        catch (JSONException e)
        {
            Log.e("JsonParser.java", "Error parsing data " + e.toString());
        }
        return lastJson;
    }


}
