// Stand-in for the AgentWeb library (not served by the registry): its chrome client adds nothing the
// app uses to the platform's.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
