package com.jetbrains.thinclient.backend.errors

import com.intellij.platform.split.connection.model.ProductInfo

/** The client has no product matching the one its hosted backend runs ([productInfo]). */
class ProductNotFoundException(productInfo: ProductInfo) :
  RemoteDevException("Product ${productInfo.productName()} (${productInfo.productCode()}) is not found")
