// Stand-in for the host (the IDE platform): the service registry behind an application or project,
// creating each service once on first request (no-arg constructor, or one taking the owner); it carries the owner's user data too.
package com.intellij.openapi.components;

import com.intellij.openapi.util.UserDataHolderBase;

import java.util.concurrent.ConcurrentHashMap;

public class ServiceContainer extends UserDataHolderBase implements ComponentManager {
  private final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

  public <T> void registerService(Class<T> serviceClass, T instance) {
    services.put(serviceClass, instance);
  }

  @Override
  public <T> T getService(Class<T> serviceClass) {
    return serviceClass.cast(services.computeIfAbsent(serviceClass, this::create));
  }

  private Object create(Class<?> serviceClass) {
    try {
      for (var constructor : serviceClass.getDeclaredConstructors()) {
        constructor.setAccessible(true);
        if (constructor.getParameterCount() == 0) return constructor.newInstance();
        if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(this)) {
          return constructor.newInstance(this);
        }
      }
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create service " + serviceClass.getName(), e);
    }
    throw new IllegalStateException("No service registered for " + serviceClass.getName());
  }
}
