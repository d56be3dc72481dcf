/*
 * Keeps a list of overlay settings in a private SharedPreferences file as a single JSON array
 * string. The constructor parses that string into overlayConfigs. addOverlay appends to that list
 * and then rewrites the stored array. saveOverlays writes each config field by field, and
 * loadOverlays reads the same keys back, treating a missing key as null. JSON errors from either
 * direction are rethrown unchecked through sneakyThrow.
 */
package app.overlay2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.reflection.Logger;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.overlay.ButtonType;
import app.ui.overlay.ControlType;
import app.ui.overlay.OverlayConfig;

public final class OverlayRepository {
    /**
     * Points at the "overlay_prefs" file, opened in private mode; the whole overlay list is kept
     * under the single key "overlays".
     */
    public final SharedPreferences prefs;
    /**
     * Starts with the overlays stored under "overlays", which the constructor reads back.
     */
    public final ArrayList<OverlayConfig> overlayConfigs = new ArrayList<>();

    public OverlayRepository(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("overlay_prefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        // Runs after prefs is assigned because it reads from it; a stored string that fails to
        // parse makes the constructor itself throw.
        loadOverlays();
    }

    // Reads back what saveOverlays wrote, with the same keys; a key it left out stands for null.
    private void loadOverlays() {
        try {
            // The "[]" default yields an empty list on first run, when nothing has been saved yet.
            JSONArray overlaysJson = new JSONArray(this.prefs.getString("overlays", "[]"));
            for (int i = 0; i < overlaysJson.length(); i++) {
                JSONObject configJson = overlaysJson.getJSONObject(i);
                Map<String, String> customData = new LinkedHashMap<>();
                // customData was saved as a JSON string rather than as a nested object, so it is
                // parsed a second time here; if the key is missing, getString throws.
                JSONObject customDataJson = new JSONObject(configJson.getString("customData"));
                for (Iterator<String> keys = customDataJson.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    customData.put(key, customDataJson.getString(key));
                }
                // Required keys use get methods, which throw when the key is absent.
                // ControlType.valueOf throws IllegalArgumentException for an unknown name; that is
                // not a JSONException, so it escapes the catch below.
                overlayConfigs.add(new OverlayConfig(configJson.getString("id"), ControlType.valueOf(configJson.getString("type")),
                        (float) configJson.getDouble("x"), (float) configJson.getDouble("y"), configJson.getInt("size"), optInt(configJson, "iconRes"),
                        optInt(configJson, "baseImageRes"), optInt(configJson, "knobImageRes"), configJson.getBoolean("swipeMode"),
                        configJson.getBoolean("isMoveMode"), configJson.getBoolean("isVisible"), configJson.getBoolean("canDelete"),
                        configJson.optString("text", null), configJson.has("buttonType") ? ButtonType.valueOf(configJson.getString("buttonType")) : null,
                        (float) configJson.getDouble("alpha"), configJson.getBoolean("isFocusable"), optInt(configJson, "backgroundColor"),
                        optInt(configJson, "borderColor"), (float) configJson.getDouble("borderWidth"), configJson.optString("centerText", null),
                        optFloat(configJson, "deadZone"), optFloat(configJson, "sensitivity"), configJson.optString("dpadStyle", null),
                        optFloat(configJson, "sliderValue"), optFloat(configJson, "minValue"), optFloat(configJson, "maxValue"), configJson.getInt("zOrder"),
                        (float) configJson.getDouble("rotation"), (float) configJson.getDouble("scale"), customData));
            }
        } catch (JSONException e) {
            // The JSONException leaves as an unchecked exception, so callers of the constructor
            // are not forced to declare or catch it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Pairs with saveOverlays, where a null field ends up with no key: an absent key maps back to
     * null, and a present key maps to its int value.
     */
    private static Integer optInt(JSONObject json, String key) throws JSONException {
        return json.has(key) ? Integer.valueOf(json.getInt(key)) : null;
    }

    /**
     * Works like optInt for Float fields; the number is read as a double and narrowed, so a stored
     * 0.5 comes back as 0.5f.
     */
    private static Float optFloat(JSONObject json, String key) throws JSONException {
        return json.has(key) ? Float.valueOf((float) json.getDouble(key)) : null;
    }

    /**
     * Appends to the in-memory list and then rewrites the whole stored array, so each add
     * serializes every overlay again.
     */
    public final void addOverlay(OverlayConfig overlayConfig) {
        overlayConfigs.add(overlayConfig);
        saveOverlays(overlayConfigs);
    }

    /**
     * Persists exactly the list it is given and replaces whatever was stored. It does not touch
     * overlayConfigs, so saving a different list leaves memory and storage out of step until the
     * next load.
     */
    public final void saveOverlays(ArrayList<OverlayConfig> configs) {
        try {
            Intrinsics.checkNotNullParameter(configs, "configs");

            String startMessage = "SharedPreferences에 오버레이 설정 저장 시작: " + configs.size() + "개 항목";
            // The debug lines appear only on eng or userdebug builds; the Logger calls further
            // down run on every build and print the full JSON.
            if (Build.TYPE != null && (Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug"))) {
                Log.d("HPP:OverlayRepository", startMessage);
            }

            JSONArray overlaysJson = new JSONArray();
            for (OverlayConfig overlayConfig : configs) {
                JSONObject configJson = new JSONObject();
                configJson.put("id", overlayConfig.id);
                configJson.put("type", overlayConfig.type.name());
                configJson.put("x", Float.valueOf(overlayConfig.x));
                configJson.put("y", Float.valueOf(overlayConfig.y));
                configJson.put("size", overlayConfig.size);
                // On Android, putting a null value removes the key, which is why loadOverlays
                // checks nullable fields with has() or optString.
                configJson.put("iconRes", overlayConfig.iconRes);
                configJson.put("baseImageRes", overlayConfig.baseImageRes);
                configJson.put("knobImageRes", overlayConfig.knobImageRes);
                configJson.put("swipeMode", overlayConfig.swipeMode);
                configJson.put("isMoveMode", overlayConfig.isMoveMode);
                configJson.put("isVisible", overlayConfig.isVisible);
                configJson.put("canDelete", overlayConfig.canDelete);
                configJson.put("text", overlayConfig.text);
                ButtonType buttonType = overlayConfig.buttonType;
                // The enum is stored by name so that valueOf can restore it; a null buttonType
                // leaves no key at all.
                configJson.put("buttonType", buttonType != null ? buttonType.name() : null);
                configJson.put("alpha", Float.valueOf(overlayConfig.alpha));
                configJson.put("isFocusable", overlayConfig.isFocusable);
                configJson.put("backgroundColor", overlayConfig.backgroundColor);
                configJson.put("borderColor", overlayConfig.borderColor);
                configJson.put("borderWidth", Float.valueOf(overlayConfig.borderWidth));
                configJson.put("centerText", overlayConfig.centerText);
                configJson.put("deadZone", overlayConfig.deadZone);
                configJson.put("sensitivity", overlayConfig.sensitivity);
                configJson.put("dpadStyle", overlayConfig.dpadStyle);
                configJson.put("sliderValue", overlayConfig.sliderValue);
                configJson.put("minValue", overlayConfig.minValue);
                configJson.put("maxValue", overlayConfig.maxValue);
                configJson.put("zOrder", overlayConfig.zOrder);
                configJson.put("rotation", Float.valueOf(overlayConfig.rotation));
                configJson.put("scale", Float.valueOf(overlayConfig.scale));
                JSONObject customDataJson = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) overlayConfig.customData.entrySet()) {
                    // Values are flattened with toString, so after a reload every customData value
                    // is a String, whatever its original type.
                    customDataJson.put((String) entry.getKey(), entry.getValue().toString());
                }
                // The map is stored as a string rather than as a nested object, and loadOverlays
                // parses it back from that string.
                configJson.put("customData", customDataJson.toString());
                overlaysJson.put(configJson);

                String savingMessage = "저장 중: ID=" + overlayConfig.id + ", 타입=" + overlayConfig.type + ", 위치=("
                        + overlayConfig.x + ", " + overlayConfig.y + ")";
                if (Build.TYPE != null && (Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug"))) {
                    Log.d("HPP:OverlayRepository", savingMessage);
                }
            }
            String json = overlaysJson.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");

            Logger.info("OverlayRepository", "JSON 데이터 생성 완료: " + json.length() + " 문자");
            Logger.info("OverlayRepository", "저장할 JSON 데이터: " + json);

            // SharedPreferences에 JSON 문자열 저장
            this.prefs.edit().putString("overlays", json).apply();

            Logger.info("OverlayRepository", "SharedPreferences 저장 완료");

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so this read already returns the new string.
            String string = this.prefs.getString("overlays", null);
            // Logs 0 characters when the read returns null.
            Logger.info("OverlayRepository", "저장 확인: " + (string != null ? string.length() : 0) + " 문자");
            Logger.info("OverlayRepository", "저장된 데이터 확인: " + string);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)", so the compiler
        // sees that path as ending there.
        throw (T) thrown;
    }
}
