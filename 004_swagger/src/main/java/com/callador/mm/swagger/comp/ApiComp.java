/*
 * Registers an empty Spring bean that has no state and no behavior.
 */
package com.callador.mm.swagger.comp;

import org.springframework.stereotype.Component;

@Component
public class ApiComp {
}
