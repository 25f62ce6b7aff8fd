/*
 * Exercise is an immutable, named exercise with an ordered list of steps. It is stored as an
 * ExerciseScheme row, whose `ordering` field is a JSON array of step ids. The database constructor
 * rebuilds the step list by looking up each id through `Step.get` in the same compartment. `put`
 * and `erase` act on the exercise row and then on steps. The class is Parcelable, so an exercise
 * and its steps can be passed between Android components.
 */
package com.syterix.playmamalite1.data.db.datas;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.syterix.playmamalite1.data.api.response.ResponseExercise;
import com.syterix.playmamalite1.data.db.schemes.ExerciseScheme;
import com.syterix.playmamalite1.utils.JsonTools;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.DatabaseCompartment;

public class Exercise implements Parcelable {
    public final Long _id;
    public final String name;
    public final List<Step> steps;

    public Exercise(Long _id, String name, List<Step> steps) {
        this._id = _id;
        this.name = name;
        this.steps = steps;
    }

    public Exercise(ExerciseScheme exerciseScheme, DatabaseCompartment compartment) {
        _id = exerciseScheme._id;
        name = exerciseScheme.name;

        // The steps come out in the same order as the ids in the JSON array, one `Step.get` call
        // per id. For example, ids ["4","2"] yield step 4 first, then step 2.
        List<String> ordering = JsonTools.jsonToStringArrayList(exerciseScheme.ordering);
        List<Step> steps = new ArrayList<>(ordering.size());

        for (String stepId : ordering) {
            steps.add(Step.get(stepId, compartment));
        }
        this.steps = steps;
    }

    /**
     * Clears every exercise row (any `_id >= 0`) and then the step table as a whole, not only the
     * steps of the exercises.
     */
    public static void erase(DatabaseCompartment db) {
        db.delete(ExerciseScheme.class, "_id >= ?", "0");
        Step.erase(db);
    }

    public static int getCount(DatabaseCompartment compartment) {
        Cursor c = compartment.query(ExerciseScheme.class).getCursor();
        int count = c.getCount();
        c.close();

        return count;
    }

    public static Exercise get(long id, DatabaseCompartment compartment) {
        ExerciseScheme scheme = compartment.query(ExerciseScheme.class)
                .withSelection("_id = ?", String.valueOf(id))
                .get();

        return scheme == null ? null : from(scheme, compartment);
    }

    private static Exercise from(ExerciseScheme exerciseScheme, DatabaseCompartment compartment) {
        return new Exercise(exerciseScheme, compartment);
    }

    /**
     * Writes the exercise row first, then each of its steps, through the same compartment.
     */
    public static void put(Exercise exercise, DatabaseCompartment compartment) {
        compartment.put(ExerciseScheme.from(exercise));
        Step.put(exercise.steps, compartment);
    }

    /**
     * Here the server id becomes the local `_id`, so putting the result replaces the row with that
     * key.
     */
    public static Exercise exerciseFromResponse(ResponseExercise exercise) {
        return new Exercise(Long.valueOf(exercise.getId()), exercise.getName(),
                Step.extractListFromResponse(exercise.getOrdering()));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These three writes must stay in the same order as the reads in the Parcel constructor.
        // `writeValue` lets a null `_id` survive the round trip.
        dest.writeValue(this._id);
        dest.writeString(this.name);
        dest.writeTypedList(this.steps);
    }

    private Exercise(Parcel in) {
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        // A fresh list is filled from the parcel, so an unparcelled exercise never shares its step
        // list with the sender.
        this.steps = new ArrayList<Step>();
        in.readTypedList(this.steps, Step.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field to rebuild Exercise objects from a Parcel,
     * including arrays of them.
     */
    public static Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel source) {
            return new Exercise(source);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };
}
