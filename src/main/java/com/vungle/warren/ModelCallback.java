/*
 * Callback contract that extends BaseCallback with one method receiving a ModelEntity.
 */
package com.vungle.warren;

import com.vungle.warren.model.ModelEntity;

public interface ModelCallback extends BaseCallback {
    void onModelReady(ModelEntity modelEntity);
}
