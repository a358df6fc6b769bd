/*
 * Subclasses WebChromeClient with no overrides, so every callback keeps the platform's default
 * behaviour.
 */
package web;

import android.webkit.WebChromeClient;

public final class ChromeClient extends WebChromeClient {
}
