package aimassist;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.samsung.android.game.honeyplayplus.R;

import aim.model.ReticleType;

import app.remote.SharedPrefsStore;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Repository for managing reticle settings using SharedPreferences.
 * Provides reactive access to reticle configuration data via Flows.
 */
public final class ReticleSettingsRepository {
    
    private static final String TAG = "ReticleSettingsRepository";
    
    // SharedPreferences store for reticle settings
    public final SharedPrefsStore preferences;
    
    // Default values for reticle settings
    // Index of the default reticle type
    public static final int DEFAULT_RETICLE_TYPE = 2;
    /**
     * Packed ARGB int: -65536 is 0xFFFF0000, fully opaque red. It is stored and read as a plain
     * int under "reticle_color".
     */
    public static final int DEFAULT_RETICLE_COLOR = -65536;
    public static final float DEFAULT_RETICLE_SIZE = 50.0F;
    public static final float DEFAULT_RETICLE_ALPHA = 1.0F;
    public static final float DEFAULT_RETICLE_STROKE_WIDTH = 2.0F;
    public static final int DEFAULT_BACKGROUND_RES_ID = R.drawable.bg_aim_bow;
    
    // State flows for each setting with proper initial values
    public final MutableStateFlow reticleTypeFlow;
    public final StateFlow reticleTypeState;
    public final MutableStateFlow reticleColorFlow;
    public final StateFlow reticleColorState;
    public final MutableStateFlow reticleSizeFlow;
    public final StateFlow reticleSizeState;
    public final MutableStateFlow reticleAlphaFlow;
    public final StateFlow reticleAlphaState;
    public final MutableStateFlow strokeWidthFlow;
    public final StateFlow strokeWidthState;
    public final MutableStateFlow backgroundResIdFlow;
    public final StateFlow backgroundResIdState;
    
    /**
     * Constructor initializes SharedPrefsStore and state flows
     * @param context Context
     */
    public ReticleSettingsRepository(Context context) {
        // Initialize SharedPreferences store
        this.preferences = new SharedPrefsStore(context);
        
        // Initialize state flows with the stored values
        this.reticleTypeFlow = StateFlowKt.MutableStateFlow(getReticleType());
        // The getters read this.preferences, so the store has to be assigned before any flow is
        // built. Each flow starts from the stored value, not from the constants above. Each StateFlow
        // wraps the MutableStateFlow just before it, and new values are pushed only through the
        // MutableStateFlow fields.
        this.reticleTypeState = FlowKt.asStateFlow(this.reticleTypeFlow);
        this.reticleColorFlow = StateFlowKt.MutableStateFlow(getReticleColor());
        this.reticleColorState = FlowKt.asStateFlow(this.reticleColorFlow);
        this.reticleSizeFlow = StateFlowKt.MutableStateFlow(getReticleSize());
        this.reticleSizeState = FlowKt.asStateFlow(this.reticleSizeFlow);
        this.reticleAlphaFlow = StateFlowKt.MutableStateFlow(getReticleAlpha());
        this.reticleAlphaState = FlowKt.asStateFlow(this.reticleAlphaFlow);
        this.strokeWidthFlow = StateFlowKt.MutableStateFlow(getReticleStrokeWidth());
        this.strokeWidthState = FlowKt.asStateFlow(this.strokeWidthFlow);
        this.backgroundResIdFlow = StateFlowKt.MutableStateFlow(getBackgroundResId());
        this.backgroundResIdState = FlowKt.asStateFlow(this.backgroundResIdFlow);
        
        // Only log initialization in development builds
        String type = Build.TYPE;
        if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
            Log.d("HPP:".concat(TAG), "init: ReticleSettingsRepository initialized");
        }
    }

    /**
     * Get background resource ID from SharedPreferences
     * @return Background resource ID value
     */
    public final int getBackgroundResId() {
        // readInt takes the default first and the key second, the reverse of
        // SharedPreferences.getFloat. writeInt also takes the value before the key.
        int resId = this.preferences.readInt(DEFAULT_BACKGROUND_RES_ID, "background_res_id");
        // The message is built on every call, even when the build type suppresses the log.
        String msg = "getBackgroundResId: resId=" + resId;
        
        // Only log in development builds
        String type = Build.TYPE;
        if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
            Log.d("HPP:".concat(TAG), msg);
        }
        
        return resId;
    }
    
    /**
     * Get all current reticle settings as an object
     * @return Current reticle settings
     */
    public final ReticleSettings getReticleSettings() {
        // Each value is read again from the store rather than taken from the flows, so this
        // reflects what is persisted and logs once per getter in debug builds.
        return new ReticleSettings(
            getReticleType(),
            getReticleColor(),
            getReticleSize(),
            getReticleAlpha(),
            getReticleStrokeWidth(),
            getBackgroundResId()
        );
    }
    
    /**
     * Get reticle alpha value from SharedPreferences
     * @return Alpha value
     */
    public final float getReticleAlpha() {
        // If "reticle_alpha" ever held a non-float, getFloat throws ClassCastException instead of
        // returning the default. The same holds for the other float keys.
        float alphaValue = preferences.getPrefs().getFloat("reticle_alpha", DEFAULT_RETICLE_ALPHA);
        String msg = "getReticleAlpha: alphaValue=" + alphaValue;
        
        // Only log in development builds
        String type = Build.TYPE;
        if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
            Log.d("HPP:".concat(TAG), msg);
        }
        
        return alphaValue;
    }
    
    /**
     * Get reticle color value from SharedPreferences
     * @return Color value
     */
    public final int getReticleColor() {
        int color = preferences.readInt(DEFAULT_RETICLE_COLOR, "reticle_color");
        String msg = "getReticleColor: color=" + color;
        
        // Only log in development builds
        String type = Build.TYPE;
        if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
            Log.d("HPP:".concat(TAG), msg);
        }
        
        return color;
    }
    
    /**
     * Get reticle size value from SharedPreferences
     * @return Size value
     */
    public final float getReticleSize() {
        float size = preferences.getPrefs().getFloat("reticle_size", DEFAULT_RETICLE_SIZE);
        String msg = "getReticleSize: size=" + size;
        
        // Only log in development builds
        String type = Build.TYPE;
        if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
            Log.d("HPP:".concat(TAG), msg);
        }
        
        return size;
    }
    
    /**
     * Get reticle stroke width value from SharedPreferences
     * @return Stroke width value
     */
    public final float getReticleStrokeWidth() {
        float strokeWidth = preferences.getPrefs().getFloat("reticle_stroke_width", DEFAULT_RETICLE_STROKE_WIDTH);
        String msg = "getReticleStrokeWidth: strokeWidth=" + strokeWidth;
        
        // Only log in development builds
        String type = Build.TYPE;
        if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
            Log.d("HPP:".concat(TAG), msg);
        }
        
        return strokeWidth;
    }
    
    /**
     * Get reticle type value from SharedPreferences
     * @return Reticle type enum value
     */
    public final ReticleType getReticleType() {
        // The type is persisted as its ordinal, so reordering or inserting ReticleType constants
        // changes what already-saved indexes mean.
        int typeIndex = preferences.readInt(DEFAULT_RETICLE_TYPE, "reticle_type");
        ReticleType[] types = ReticleType.values();
        // A stored index that is negative or not below values().length falls back to CROSS_GAP
        // instead of throwing.
        ReticleType reticleType = (typeIndex >= 0 && typeIndex < types.length) ? types[typeIndex] : ReticleType.CROSS_GAP;
        String msg = "getReticleType: type=" + reticleType;
        
        // Only log in development builds
        String type = Build.TYPE;
        if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
            Log.d("HPP:".concat(TAG), msg);
        }
        
        return reticleType;
    }
    
    /**
     * Reset all reticle settings to defaults
     * Updates SharedPreferences and all StateFlows
     */
    public final void resetToDefaults() {
        // Only log in development builds
        String type = Build.TYPE;
        if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
            Log.d("HPP:".concat(TAG), "resetToDefaults: Resetting all reticle settings");
        }
        
        // Write all defaults to SharedPreferences
        this.preferences.writeInt(DEFAULT_RETICLE_TYPE, "reticle_type");
        this.preferences.writeInt(DEFAULT_RETICLE_COLOR, "reticle_color");
        // Float writes take the key first and the value second, unlike writeInt above.
        this.preferences.writeFloat("reticle_size", DEFAULT_RETICLE_SIZE);
        this.preferences.writeFloat("reticle_alpha", DEFAULT_RETICLE_ALPHA);
        this.preferences.writeFloat("reticle_stroke_width", DEFAULT_RETICLE_STROKE_WIDTH);
        this.preferences.writeInt(DEFAULT_BACKGROUND_RES_ID, "background_res_id");
        
        // Update StateFlows immediately to reflect default values
        this.reticleTypeFlow.setValue(ReticleType.CROSS_GAP);
        // Flows are updated only after every key is written, so a collector that reads back
        // through the getters already finds the defaults. The type flow above receives CROSS_GAP
        // while the store received DEFAULT_RETICLE_TYPE, so that index must stay CROSS_GAP's
        // ordinal.
        this.reticleColorFlow.setValue(Integer.valueOf(DEFAULT_RETICLE_COLOR));
        this.reticleSizeFlow.setValue(Float.valueOf(DEFAULT_RETICLE_SIZE));
        this.reticleAlphaFlow.setValue(Float.valueOf(DEFAULT_RETICLE_ALPHA));
        this.strokeWidthFlow.setValue(Float.valueOf(DEFAULT_RETICLE_STROKE_WIDTH));
        this.backgroundResIdFlow.setValue(Integer.valueOf(DEFAULT_BACKGROUND_RES_ID));
    }
    
    /**
     * Save background resource ID to SharedPreferences
     * @param resId Background resource ID
     */
    public final void saveBackgroundResId(int resId) {
        String msg = "saveBackgroundResId: resId=" + resId;
        
        // Only log in development builds
        String type = Build.TYPE;
        if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
            Log.d("HPP:".concat(TAG), msg);
        }
        
        this.preferences.writeInt(resId, "background_res_id");
        // The value is written before it is emitted, for the same read-back reason as in
        // resetToDefaults.
        this.backgroundResIdFlow.setValue(Integer.valueOf(resId));
    }

    public final void saveReticleType(ReticleType reticleType) {
        this.preferences.writeInt(reticleType.ordinal(), "reticle_type");
        this.reticleTypeFlow.setValue(reticleType);
    }

    public final void saveReticleColor(int color) {
        this.preferences.writeInt(color, "reticle_color");
        this.reticleColorFlow.setValue(Integer.valueOf(color));
    }

    public final void saveReticleSize(float size) {
        this.preferences.writeFloat("reticle_size", size);
        this.reticleSizeFlow.setValue(Float.valueOf(size));
    }

    public final void saveReticleAlpha(float alphaValue) {
        this.preferences.writeFloat("reticle_alpha", alphaValue);
        this.reticleAlphaFlow.setValue(Float.valueOf(alphaValue));
    }

    public final void saveReticleStrokeWidth(float strokeWidth) {
        this.preferences.writeFloat("reticle_stroke_width", strokeWidth);
        this.strokeWidthFlow.setValue(Float.valueOf(strokeWidth));
    }
}
