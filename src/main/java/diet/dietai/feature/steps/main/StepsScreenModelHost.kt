package diet.dietai.feature.steps.main

import app.state.ScreenModel
import network.retry.ProfileModelRepository
import app.provider.ProfileDataReader as ContentProvider

class StepsScreenModelHost(
    val dfContentProviderService: ContentProvider,
    val profileRepository: ProfileModelRepository,
) : ScreenModel() {
    /** The sibling app's profile reader, as the steps screen names it. */
    val contentProviderReader: ContentProvider get() = dfContentProviderService

    /**
     * Nothing is released, as both services are passed in rather than created here.
     */
    override fun onDispose() {}
}
