package diet.dietai.dbilling.ui.introductory;

import cafe.adriel.voyager.hilt.ScreenModelFactory;

/**
 * The introductory offer screen model's assisted factory (IntroductoryOfferScreenModelFactory).
 */
public interface ScreenContract extends ScreenModelFactory {
    IntroductoryOfferViewModel create(IntroductoryOfferState state);
}
