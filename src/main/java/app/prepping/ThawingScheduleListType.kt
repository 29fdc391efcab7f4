package app.prepping

import com.google.gson.reflect.TypeToken
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import java.util.ArrayList

/**
 * Subclassing TypeToken keeps the generic element type so Gson can deserialize the list.
 */
internal class ThawingScheduleListType : TypeToken<ArrayList<PreppingThawingScheduleModel>>()
