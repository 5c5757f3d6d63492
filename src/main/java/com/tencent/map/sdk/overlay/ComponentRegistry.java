package com.tencent.map.sdk.overlay;

import java.util.HashMap;

public final class ComponentRegistry {
    public static HashMap<String, String> classNames = new HashMap<>();

    /**
     * Registers the class under the name reported by a new instance of it, or under
     * its own class name when that name is empty.
     *
     * @param componentClass register this class
     */
    public  static <T extends NamedComponent> void register(Class<T> componentClass) {
        try {
            NamedComponent component = componentClass.newInstance();
            if(null==component){
                return;
            }
            String name = component.className();
            // A null name is not replaced and is stored under the null key.
            if("".equals(name)){
                name = componentClass.getName();
            }
            // A later class with the same name replaces the earlier entry.
            classNames.put(name, componentClass.getName());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up a name registered by {@link #register(Class)}.
     *
     * @param overlayNameProviderClass the registered name
     * @return the registered class name, or null if no registration matched
     */
    public static String resolveClassName(String overlayNameProviderClass) {
        return classNames.get(overlayNameProviderClass);
    }
}
