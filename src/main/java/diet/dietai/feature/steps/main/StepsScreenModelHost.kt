package diet.dietai.feature.steps.main

import app.state.ScreenModel
import network.retry.ProfileModelRepository
import diet.dietai.app.dfprovider.DFContentProvider as ContentProvider

class StepsScreenModelHost(
    val dfContentProviderService: ContentProvider,
    val profileRepository: ProfileModelRepository,
) : ScreenModel() {
    /**
     * Nothing is released, as both services are passed in rather than created here.
     */
    override fun onDispose() {}
}
