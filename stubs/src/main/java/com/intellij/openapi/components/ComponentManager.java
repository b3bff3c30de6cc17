// Stand-in for the host (the IDE platform): the container of services (application or project).
package com.intellij.openapi.components;

public interface ComponentManager {
  <T> T getService(Class<T> serviceClass);
}
