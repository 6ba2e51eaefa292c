package app.chat.dao;

import com.zalvoza.core.database.model.user.TrainerEntity;

import Dc.N_2;
import Hc.d_2;
import oe.f_2;

public interface TrainerDao {
    /**
     * Inserts the trainer or updates the existing one.
     */
    Object upsert(TrainerEntity $this$upsert, d_2<? super N_2> $completion);

    /**
     * Returns a stream for the trainer with this id.
     */
    f_2 observeById(String id);
}
