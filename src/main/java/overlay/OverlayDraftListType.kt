/*
 * Captures the generic List<OverlayMappingEntity> type so Gson can write and read draft payloads.
 */
package overlay

import app.entity.OverlayMappingEntity
import com.google.gson.reflect.TypeToken

class OverlayDraftListType : TypeToken<List<OverlayMappingEntity>>()
