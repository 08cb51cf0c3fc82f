// Stand-in for Cardinal Components API's ComponentFactory.
package org.ladysnake.cca.api.v3.entity;

import org.ladysnake.cca.api.v3.component.Component;

@FunctionalInterface
public interface ComponentFactory<T, C extends Component> {
    C createComponent(T target);
}
