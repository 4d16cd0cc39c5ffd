/*
 * Assembles, on every call, the whole troubleshooting content as an in-memory tree: one
 * LorviZoModel category holding four LorviZo guides, each guide holding numbered
 * TroubleshootSteps, and each step optionally carrying description hint strings and LorviZoAction
 * entries with drawable references, an optional list of extra strings and, in one place, a
 * TroubleshootNote. All text is read through context.resources.getString, so the result follows
 * whatever resources and configuration the passed context has. Nothing is cached between calls;
 * each call returns a new list that the caller owns. The result has the same type that
 * LorviZoModelAdapter.setItems accepts.
 */
package lorvizo

import android.content.Context
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.LorviZoModel
import my.com.selmezo.hotlink.model.LorviZoModel.LorviZo

/**
 * Declared abstract and given no members outside its companion, so it cannot be instantiated
 * directly and holds no state of its own. The content is reached as
 * LorviZoProvider.createGuides(context); because that function reads nothing from an instance, any
 * instance field added here would not affect the guides it builds.
 */
abstract class LorviZoProvider {

  /**
   * The companion makes createGuides callable without an instance, much as a static method would
   * be. It stores no Context: the context is a parameter used only while the list is built, so no
   * Activity or other context is held after the call returns. The work runs on whichever thread
   * calls it and consists only of resource lookups and object construction.
   */
  companion object {

    /** Builds the fixed troubleshooting guide content from string and drawable resources. */
    fun createGuides(context: Context): List<LorviZoModel> {

      // Typed as MutableList while the tree is built but returned as List, so callers see it
      // read-only through the declared return type. It receives exactly one add, so the result
      // always has size 1. Worked count: that one category holds 4 guides with 5, 5, 5 and 2
      // steps, 17 steps in total. A further category would be another arrayList.add before the
      // return.
      val arrayList: MutableList<LorviZoModel> = ArrayList()

      // Guides are added in order, guide1 to guide4. Step numbers are literal arguments, not list
      // indexes, so inserting or removing a step means renumbering the later steps by hand. In
      // guide 1, step 2 has three actions with 1, 3 and 2 images, and step 4 omits action
      // entirely, relying on the constructor default. Guide 2 actions pass only actionImage, so
      // their label also comes from the default. Named arguments let guide 3, step 1 give action
      // before descriptionLabel without changing its meaning.
      arrayList.add(LorviZoModel(
        context.resources.getString(ResourceIdsPrimary2.troubleshootCategory),
        listOf(
          LorviZo(
            context.resources.getString(ResourceIdsPrimary2.guide1Title),
            troubleshootSteps = listOf(
              LorviZo.TroubleshootSteps(
                1,
                context.resources.getString(ResourceIdsPrimary2.guide1Step1Title),
                descriptionLabel = listOf(context.resources.getString(ResourceIdsPrimary2.guide1Step1Hint)),
                action = null
              ),
              LorviZo.TroubleshootSteps(
                2,
                context.resources.getString(ResourceIdsPrimary2.guide1Step2Title),
                descriptionLabel = null,
                action = listOf(
                  LorviZo.TroubleshootSteps.LorviZoAction(
                    context.resources.getString(ResourceIdsPrimary2.guide1Step2Action1),
                    actionImage = listOf(AppDrawables.guide1Step2Image1)
                  ),
                  LorviZo.TroubleshootSteps.LorviZoAction(
                    context.resources.getString(ResourceIdsPrimary2.guide1Step2Action2),
                    actionImage = listOf(
                      AppDrawables.guide1Step2Image2,
                      AppDrawables.guide1Step2Image3,
                      AppDrawables.guide1Step2Image4
                    )
                  ),
                  LorviZo.TroubleshootSteps.LorviZoAction(
                    context.resources.getString(ResourceIdsPrimary2.guide1Step2Action3),
                    actionImage = listOf(
                      AppDrawables.guide1Step2Image5,
                      AppDrawables.guide1Step2Image6
                    )
                  )
                )

              ),
              LorviZo.TroubleshootSteps(
                3,
                context.resources.getString(ResourceIdsPrimary2.guide1Step3Title),
                descriptionLabel = listOf(
                  context.resources.getString(
                    ResourceIdsPrimary2.guide1Step3Hint
                  )
                ),
                action = listOf(
                  LorviZo.TroubleshootSteps.LorviZoAction(
                    context.resources.getString(
                      ResourceIdsPrimary2.guide1Step3Action
                    ),
                    actionImage = listOf(
                      AppDrawables.guide1Step3Image1,
                      AppDrawables.guide1Step3Image2
                    )
                  )
                )
              ),
              LorviZo.TroubleshootSteps(
                4,
                context.resources.getString(ResourceIdsPrimary2.guide1Step4Title),
                descriptionLabel = listOf(
                  context.resources.getString(
                    ResourceIdsPrimary2.guide1Step4Hint1
                  ),
                  context.resources.getString(
                    ResourceIdsPrimary2.guide1Step4Hint2
                  )
                )
              ),
              LorviZo.TroubleshootSteps(
                5,
                context.resources.getString(ResourceIdsPrimary2.guide1Step5Title),
                descriptionLabel = null,
                action = listOf(
                  LorviZo.TroubleshootSteps.LorviZoAction(
                    context.resources.getString(ResourceIdsPrimary2.guide1Step5Action1),
                    actionImage = listOf(AppDrawables.guide1Step5Image)
                  ),
                  LorviZo.TroubleshootSteps.LorviZoAction(
                    context.resources.getString(ResourceIdsPrimary2.guide1Step5Action2),
                    listOf(
                      context.resources.getString(ResourceIdsPrimary2.guide1Step5Action2Item1),
                      context.resources.getString(ResourceIdsPrimary2.guide1Step5Action2Item2)
                    )
                  )
                )
              )
            )
          ),
          LorviZo(
            context.resources.getString(ResourceIdsPrimary2.guide2Title),
            troubleshootSteps = listOf(
              LorviZo.TroubleshootSteps(
                1,
                context.resources.getString(ResourceIdsPrimary2.guide2Step1Title),
                descriptionLabel = null,
                action = listOf(
                  LorviZo.TroubleshootSteps.LorviZoAction(
                    actionImage = listOf(
                      AppDrawables.guide2Step1Image1,
                      AppDrawables.guide2Step1Image2
                    )
                  )
                )
              ),
              LorviZo.TroubleshootSteps(
                2,
                context.resources.getString(ResourceIdsPrimary2.guide2Step2Title),
                descriptionLabel = null,
                action = listOf(
                  LorviZo.TroubleshootSteps.LorviZoAction(
                    actionImage = listOf(
                      AppDrawables.guide2Step2Image1,
                      AppDrawables.guide2Step2Image2
                    )
                  )
                )
              ),
              LorviZo.TroubleshootSteps(
                3,
                context.resources.getString(ResourceIdsPrimary2.guide2Step3Title),
                descriptionLabel = null,
                action = listOf(
                  LorviZo.TroubleshootSteps.LorviZoAction(
                    actionImage = listOf(
                      AppDrawables.guide2Step3Image1,
                      AppDrawables.guide2Step3Image2
                    )
                  )
                )
              ),
              LorviZo.TroubleshootSteps(
                4,
                context.resources.getString(ResourceIdsPrimary2.guide2Step4Title),
                descriptionLabel = listOf(
                  context.resources.getString(
                    ResourceIdsPrimary2.guide2Step4Hint1
                  ),
                  context.resources.getString(
                    ResourceIdsPrimary2.guide2Step4Hint2
                  )
                ),
                action = null
              ),
              LorviZo.TroubleshootSteps(
                5,
                context.resources.getString(ResourceIdsPrimary2.guide2Step5Title),
                descriptionLabel = null,
                action = listOf(
                  LorviZo.TroubleshootSteps.LorviZoAction(
                    actionImage = listOf(AppDrawables.guide2Step5Image)
                  )
                )
              )
            )
          ),
          LorviZo(
            context.resources.getString(ResourceIdsPrimary2.guide3Title),
            troubleshootSteps = listOf(
              LorviZo.TroubleshootSteps(
                1,
                context.resources.getString(ResourceIdsPrimary2.guide3Step1Title),
                action = listOf(
                  LorviZo.TroubleshootSteps.LorviZoAction(
                    actionImage = listOf(
                      AppDrawables.guide3Step1Image
                    )
                  )
                ),
                descriptionLabel = listOf(
                  context.resources.getString(
                    ResourceIdsPrimary2.guide3Step1Hint1
                  ),
                  context.resources.getString(
                    ResourceIdsPrimary2.guide3Step1Hint2
                  )
                )
              ),
              LorviZo.TroubleshootSteps(
                2,
                context.resources.getString(ResourceIdsPrimary2.guide3Step2Title),
                descriptionLabel = null,
                action = null
              ),
              LorviZo.TroubleshootSteps(
                3,
                context.resources.getString(ResourceIdsPrimary2.guide3Step3Title),
                descriptionLabel = null,
                action = listOf(
                  LorviZo.TroubleshootSteps.LorviZoAction(
                    actionImage = listOf(
                      AppDrawables.guide3Step3Image1,
                      AppDrawables.guide3Step3Image2
                    )
                  )
                )
              ),
              LorviZo.TroubleshootSteps(
                4,
                context.resources.getString(ResourceIdsPrimary2.guide3Step4Title),
                descriptionLabel = listOf(
                  context.resources.getString(
                    ResourceIdsPrimary2.guide3Step4Hint1
                  ),
                  context.resources.getString(
                    ResourceIdsPrimary2.guide3Step4Hint2
                  )
                ),
                action = listOf(
                  LorviZo.TroubleshootSteps.LorviZoAction(
                    "",
                    actionImage = null
                  )
                )
              ),
              LorviZo.TroubleshootSteps(
                5,
                context.resources.getString(ResourceIdsPrimary2.guide3Step5Title),
                descriptionLabel = null,
                action = listOf(
                  LorviZo.TroubleshootSteps.LorviZoAction(
                    actionImage = listOf(
                      AppDrawables.guide3Step5Image1,
                      AppDrawables.guide3Step5Image2
                    ),
                    note = LorviZo.TroubleshootSteps.LorviZoAction.TroubleshootNote(
                      context.resources.getString(
                        ResourceIdsPrimary2.guide3Step5NoteTitle
                      ), listOf(
                        context.resources.getString(
                          ResourceIdsPrimary2.guide3Step5NoteLine1
                        ),
                        context.resources.getString(
                          ResourceIdsPrimary2.guide3Step5NoteLine2
                        )
                      )
                    )
                  )
                )
              )
            )
          ),
          LorviZo(
            context.resources.getString(ResourceIdsPrimary2.guide4Title),
            troubleshootSteps = listOf(
              LorviZo.TroubleshootSteps(
                1,
                context.resources.getString(ResourceIdsPrimary2.guide4Step1Title),
                descriptionLabel = listOf(
                  context.resources.getString(
                    ResourceIdsPrimary2.guide4Step1Hint1
                  ),
                  context.resources.getString(
                    ResourceIdsPrimary2.guide4Step1Hint2
                  )
                ),
                action = null
              ),
              LorviZo.TroubleshootSteps(
                2,
                context.resources.getString(ResourceIdsPrimary2.guide4Step2Title),
                descriptionLabel = null,
                action = listOf(
                  LorviZo.TroubleshootSteps.LorviZoAction(
                    context.resources.getString(
                      ResourceIdsPrimary2.guide4Step2Action1
                    ),
                    actionImage = listOf(
                      AppDrawables.guide1Step5Image
                    )
                  ),
                  LorviZo.TroubleshootSteps.LorviZoAction(
                    context.resources.getString(
                      ResourceIdsPrimary2.guide4Step2Action2
                    ),
                    listOf(
                      context.resources.getString(
                        ResourceIdsPrimary2.guide4Step2Action2Item1
                      ),
                      context.resources.getString(
                        ResourceIdsPrimary2.guide4Step2Action2Item2
                      )
                    )
                  )
                )
              )
            )
          )
        ),
      ))

      // Guide 3 holds the only step with neither hints nor actions (step 2) and the only
      // TroubleshootNote, a title plus two lines on step 5. Guide 4 reuses guide1Step5Image in its
      // step 2, so changing that drawable alters both guides. The two actions that pass a second
      // positional list, in guide 1 step 5 and guide 4 step 2, fill it with strings rather than
      // drawables. Every getString call throws Resources.NotFoundException for an id with no
      // resource, so one missing string makes the whole call fail instead of dropping a single
      // step.
      return arrayList
    }
  }

}
