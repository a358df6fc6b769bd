package diet.dietai.dbilling.ui.introductory;

import m4.b_2;

/**
 * Adds no members, so implementing it means implementing only what b_2 declares.
 */
public interface ScreenContract extends b_2 {
    
}
