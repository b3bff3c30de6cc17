package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ExtensionInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleType
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.WhereItRuns
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

internal object RdLanguageSplitFrontendHelper {
  suspend fun collectAllModulesInfo(
    frontendPluginDescriptor: IdeaPluginDescriptor,
    backendPluginId: String,
  ): ModulesInfo {
    val beModulesInfo = RdLanguageSplitRpc.getInstance().getModulesInfo(backendPluginId)
    val feModulesInfo = RdLanguageSplitHelper(ModuleType.FE).collectModulesInfo(frontendPluginDescriptor)
    val allModules = mutableListOf<ModuleInfo>()
    val beModulesByName = beModulesInfo.modules.associateBy { it.moduleName }
    val feModulesByName = feModulesInfo.modules.associateBy { it.moduleName }
    val allModuleNames = beModulesByName.keys + feModulesByName.keys
    for (moduleName in allModuleNames) {
      val moduleType = when {
        moduleName in beModulesByName && moduleName in feModulesByName -> ModuleType.COMMON
        moduleName in beModulesByName -> ModuleType.BE
        moduleName in feModulesByName -> ModuleType.FE
        else -> error("Unreachable: $moduleName")
      }
      val module = beModulesByName[moduleName] ?: feModulesByName[moduleName]!!
      val extensions = module.extensions.map { extension ->
        ExtensionInfo(
          extension.epName,
          extension.whereItRuns,
          moduleType in extension.whereItRuns.allowedTypes,
          extension.severity,
          extension.implementationList,
        )
      }
      allModules.add(ModuleInfo(module.moduleName, moduleType, extensions))
    }
    val combinedMissingMandatoryExtensions = mutableListOf<ExtensionInfo>()
    val beMissingMandatoryExtensionsByName = beModulesInfo.missingMandatoryExtensions.associateBy { it.epName }
    val feMissingMandatoryExtensionsByName = feModulesInfo.missingMandatoryExtensions.associateBy { it.epName }
    val allExtensionNames = beMissingMandatoryExtensionsByName.keys + feMissingMandatoryExtensionsByName.keys
    for (extensionName in allExtensionNames) {
      val extension = beMissingMandatoryExtensionsByName[extensionName] ?: feMissingMandatoryExtensionsByName[extensionName]!!
      // A common extension point is reported as missing only when both sides miss it
      if (extension.whereItRuns == WhereItRuns.COMMON &&
          !(extensionName in beMissingMandatoryExtensionsByName &&
            extensionName in feMissingMandatoryExtensionsByName)) continue
      combinedMissingMandatoryExtensions.add(extension)
    }
    return ModulesInfo(allModules, combinedMissingMandatoryExtensions)
  }
}
