package diet.dietai.dbilling.ui.introductory;

import m4.b_2;

/**
 * The introductory offer screen model's assisted factory (IntroductoryOfferScreenModelFactory).
 */
public interface ScreenContract extends b_2 {
    IntroductoryOfferViewModel create(IntroductoryOfferState state);
}
