/*
 * Declares one setup step that receives the running application object.
 */
package com.ralretia.vn.compass;

public interface AppInitializer {
    void initialize(RalretiaApplication application);
}
