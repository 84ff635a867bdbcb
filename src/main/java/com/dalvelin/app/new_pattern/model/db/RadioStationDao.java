/*
 * Synchronous DAO contract for stored radio stations: read all rows, insert or replace several,
 * delete one.
 */
package com.dalvelin.app.new_pattern.model.db;

import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioStationDb;

import java.util.List;

public interface RadioStationDao {

    List<RadioStationDb> getAll();

    void insert(RadioStationDb... radioStationsDb);

    void delete(RadioStationDb radioStationDb);
}
