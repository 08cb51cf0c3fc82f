// Stand-in for Cardinal Components API's ComponentProvider, which CCA adds to the game's Entity.
package org.ladysnake.cca.api.v3.component;

public interface ComponentProvider {
    ComponentContainer getComponentContainer();
}
