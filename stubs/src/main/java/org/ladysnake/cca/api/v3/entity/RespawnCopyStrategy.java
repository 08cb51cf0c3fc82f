// Stand-in for Cardinal Components API's RespawnCopyStrategy.
package org.ladysnake.cca.api.v3.entity;

import org.ladysnake.cca.api.v3.component.Component;

public interface RespawnCopyStrategy<C extends Component> {
    /**
     * Both strategies do nothing here, but CCA's copy the component data.
     */
    RespawnCopyStrategy<Component> CHARACTER = (from, to, lossless, keepInventory) -> { };
    RespawnCopyStrategy<Component> INVENTORY = (from, to, lossless, keepInventory) -> { };

    void copyForRespawn(C from, C to, boolean lossless, boolean keepInventory);
}
