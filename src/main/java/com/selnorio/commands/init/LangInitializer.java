/*
 * Loads translation tables from classpath resources and looks up text for a player by key. The
 * constructor reads the language codes listed in lang.info, then parses one .lang file per code
 * into a key-to-text map held in the static LangMap. A static flag makes later constructions skip
 * loading. Lookups read the player's language code by reflection, fall back to the en_us table for
 * unknown codes, and pass the found text through String.format.
 */
package com.selnorio.commands.init;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;

public class LangInitializer {
    private static HashMap<String, HashMap<String, String>> LangMap = new HashMap<>();
    private static List<String> LangTypes = new ArrayList<>();
    private static boolean loaded = false;

    LangInitializer() {
        if (!loaded) {
            try { // get lang.info
                InputStream in = getClass().getResourceAsStream("/assets/selnorio/lang/lang.info");
                InputStreamReader isr = new InputStreamReader(in, StandardCharsets.UTF_8);
                // The buffer is sized from in.available(), a byte count, while the reader yields
                // decoded chars. Unfilled slots keep the default '\0', which is why the parsing
                // loops stop at the first '\0'.
                char[] data = new char[in.available()];
                for (int i = 0; i < data.length; i++) {
                    char tmp = (char) isr.read();
                    if (tmp == (char) -1)
                        break;
                    data[i] = tmp;
                }
                in.close();
                StringBuilder sb = new StringBuilder();
                // Each '\n' ends one language code and '\r' is dropped, so LF and CRLF files give
                // the same codes. A last line without a newline is added after the loop.
                for (int i = 0; i < data.length && data[i] != '\0'; i++) {
                    if (data[i] != '\r') {
                        if (data[i] != '\n') {
                            sb.append(data[i]);
                        } else {
                            LangTypes.add(sb.toString());
                            sb.delete(0, sb.length());
                        }
                    }
                }
                if (sb.length() != 0) {
                    LangTypes.add(sb.toString());
                }
            } catch (IOException ignored) {
            }
            for (String langType : LangTypes) {
                HashMap<String, String> LangMapNode = null;
                try { // get configs
                    InputStream in = getClass().getResourceAsStream("/assets/selnorio/lang/" + langType + ".lang");
                    InputStreamReader isr = new InputStreamReader(in, StandardCharsets.UTF_8);
                    char[] data = new char[in.available()];
                    for (int j = 0; j < data.length; j++) {
                        char tmp = (char) isr.read();
                        if (tmp == (char) -1)
                            break;
                        data[j] = tmp;
                    }
                    in.close();
                    LangMapNode = new HashMap<>();
                    StringBuilder tmpKey = new StringBuilder();
                    StringBuilder tmpValue = new StringBuilder();
                    boolean toggleKeyValue = false;
                    for (int j = 0; j < data.length && data[j] != '\0'; j++) {
                        // A newline stores the pending key and value even when both are empty, so
                        // a blank line maps "" to "".
                        if (data[j] == '\n') {
                            toggleKeyValue = false;
                            LangMapNode.put(tmpKey.toString(), tmpValue.toString());
                            tmpKey.delete(0, tmpKey.length());
                            tmpValue.delete(0, tmpValue.length());
                        } else if (data[j] == '#') {
                            while (j < data.length && data[j] != '\n') {
                                j++;
                            }
                            j--;
                        } else if (data[j] == '=' && !toggleKeyValue) {
                            toggleKeyValue = true;
                        } else if (data[j] != '\r') {
                            if (toggleKeyValue) {
                                tmpValue.append(data[j]);
                            } else {
                                tmpKey.append(data[j]);
                            }
                        }
                    }
                    if (tmpKey.length() != 0 && tmpValue.length() != 0) {
                        LangMapNode.put(tmpKey.toString(), tmpValue.toString());
                    }
                } catch (IOException ignored) {

                }
                // If reading fails before the map is created, the language is left out and lookups
                // for it fall back to en_us.
                if (LangMapNode != null) {
                    LangMap.put(langType, LangMapNode);
                }
            }
        }
        loaded = true;
    }

    private static String getLangType(EntityPlayerMP player) {
        String langType;
        try {
            // Any reflection failure prints the stack trace and falls back to "en_us".
            Field playerLangField = EntityPlayerMP.class.getDeclaredField("field_71148_cg");
            playerLangField.setAccessible(true);
            langType = (String) playerLangField.get(player);
        } catch (Exception e) {
            langType = "en_us";
            e.printStackTrace();
        }
        return langType;
    }

    private static String translate(String langType, String formatString, Object... params) {
        HashMap<String, String> LangMapNode = LangMap.get(langType);
        if (LangMapNode == null) {
            LangMapNode = LangMap.get("en_us");
        }
        String localizedString = LangMapNode.get(formatString);
        if (localizedString == null) {
            // A key missing from the chosen table is returned as-is, unformatted.
            return formatString;
        }
        // Every found text goes through String.format, so a literal percent sign in a .lang value
        // must be written as %%. Each specifier also needs a matching parameter, or String.format
        // throws.
        return String.format(localizedString, params);
    }

    public static String translate(EntityPlayerMP player, String formatString, Object... params) {
        return translate(getLangType(player), formatString, params);
    }

    public static String translate(ICommandSender sender, String formatString, Object... params) {
        // The cast requires a player sender; any other ICommandSender fails with
        // ClassCastException.
        return translate((EntityPlayerMP) sender, formatString, params);
    }
}
