package com.garbelio.dorvalor.data.db.model.shared

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.garbelio.dorvalor.data.db.model.SecureDatabase
import kotlin.Unit
import kotlin.reflect.KClass

/**
 * Declared on the KClass so callers reach the schema as SecureDatabase::class.schema.
 */
public val KClass<SecureDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = SecureDatabaseImpl.Schema

/**
 * Each call wraps the given driver in a new instance.
 */
public fun KClass<SecureDatabase>.newInstance(driver: SqlDriver): SecureDatabase =
    SecureDatabaseImpl(driver)
