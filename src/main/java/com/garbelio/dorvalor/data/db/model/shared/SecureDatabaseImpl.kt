/*
 * Builds the SQLite-backed SecureDatabase on a given SqlDriver and describes its schema, a single
 * SecureData table with five columns. Callers reach both through extensions on
 * SecureDatabase::class: schema.create builds the table on a fresh database, and newInstance wraps
 * a driver whose database already has that table.
 */
package com.garbelio.dorvalor.data.db.model.shared

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.garbelio.dorvalor.data.db.model.SecureDataQueries
import com.garbelio.dorvalor.data.db.model.SecureDatabase
import kotlin.Unit
import kotlin.reflect.KClass

public val KClass<SecureDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = SecureDatabaseImpl.Schema

public fun KClass<SecureDatabase>.newInstance(driver: SqlDriver): SecureDatabase =
    SecureDatabaseImpl(driver)

internal class SecureDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), SecureDatabase {
  // Built on the same driver that is passed to TransacterImpl, so its statements run on that
  // driver's connection and join transactions opened on this instance.
  override val secureDataQueries: SecureDataQueries = SecureDataQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Nothing here reads the version, and migrate returns QueryResult.Unit without running any
    // statement for any pair of versions.
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // A null identifier means the driver does not cache this statement, and 0 is its parameter
      // count. AUTOINCREMENT stops SQLite from reusing a deleted row's id.
      driver.execute(null, """
          |CREATE TABLE SecureData (
          |    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
          |    entropy BLOB NOT NULL,
          |    walletId BLOB NOT NULL,
          |    hkdfTxt BLOB NOT NULL,
          |    fakeAd BLOB NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
