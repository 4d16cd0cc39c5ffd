/*
 * Models a category of guides as nested data: category to guides, guide to steps, step to actions,
 * and action to an optional note. Each class supports both kotlinx and Java serialization.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class LorviZoModel(
    val lorviZoCategory: String = "",
    val lorviZoList: List<LorviZo>? = null
) : java.io.Serializable {
    @Serializable
    data class LorviZo(
        val guideLabel: String,
        var currentTime: Long = 0,
        var currentStep: Int = 1,
        val troubleshootSteps: List<TroubleshootSteps>
    ) : java.io.Serializable {

        @Serializable
        data class TroubleshootSteps(
            val stepNumber: Int,
            val stepHeaderLabel: String,
            val descriptionLabel: List<String>? = null,
            val action: List<LorviZoAction>? = null
        ) : java.io.Serializable {

            @Serializable
            data class LorviZoAction(
                val actionLabel: String? = null,
                val actionDetail: List<String>? = null,
                val actionImage: List<Int>? = null,
                val note: TroubleshootNote? = null
            ) : java.io.Serializable {

                @Serializable
                data class TroubleshootNote(
                    val noteLabel: String,
                    val noteDescription: List<String>
                ) : java.io.Serializable
            }
        }
    }
}
