package diet.dietai.app.publicpage;

/**
 * Declares no methods; it serves only as a marker type.
 */
public interface SplashPopupCallback {}
