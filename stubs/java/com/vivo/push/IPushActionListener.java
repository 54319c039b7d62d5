// Stand-in for the vivo push SDK (not served by Maven Central): result of turning push on (0 = done).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
